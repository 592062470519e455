/*
 * Binds the chat contacts list. Each row shows a letter avatar or an image, the name, the last
 * message, an elapsed-time date and an unread badge. setItems replaces the whole list, and
 * UpdateContactTask calls it after a push changes a row. Tapping a row opens its chat through
 * OpenChatListener; tapping the image goes through OpenChatOrImageListener.
 */
package app.chats.load;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.App;
import lorrirex.org.template.datas.ChAT.DataChatMe;

import common.util.TextFormatter;

import com.github.pavlospt.roundedletterview.RoundedLetterView;
import com.yoozcar.app.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ContactsAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Hex background colours without the leading "#", chosen per row in onBindViewHolder.
     */
    public String[] colors;
    public ArrayList<DataChatMe> contacts;

    class ContactViewHolder extends RecyclerView.ViewHolder {
        public TextView countView;
        public TextView dateView;
        public ImageView image;
        public RoundedLetterView letterView;
        public TextView messageView;
        public TextView nameView;

        public ContactViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.image);
            this.nameView = itemView.findViewById(R.id.txtName);
            this.messageView = itemView.findViewById(R.id.txtMessage);
            this.dateView = itemView.findViewById(R.id.txtDate);
            this.countView = itemView.findViewById(R.id.txtCount);
            this.letterView = itemView.findViewById(R.id.rlv_name_view);
        }
    }

    public ContactsAdapter(Context context2) {
        this.context = context2;
        this.contacts = new ArrayList<>();
        this.colors = new String[]{"9575CD", "7986CB", "64B5F6", "009688", "4CAF50", "e57373", "F06292", "BA68C8"};
    }

    /**
     * Takes the given list by reference and redraws every row, so later changes to that list show
     * up on the next notify.
     */
    public void setItems(ArrayList<DataChatMe> data) {
        this.contacts = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contacts_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactViewHolder holder3 = (ContactViewHolder) holder;
        final DataChatMe currentContact = this.contacts.get(position);
        holder3.letterView.setTextTypeface(Typeface.createFromAsset(App.appContext.getAssets(), "fonts/fa.ttf"));
        // Initials from the first letters of the first two words of the name; spaces before,
        // after or between the words make no word, and an empty name no letter
        String[] words = currentContact.NameF.trim().split(" +");
        // Example: "  ab cd  " trims and splits into "ab" and "cd", which gives "a c", shown as "A
        // C". A one-word name gives a single letter.
        String substring = words[0].isEmpty() ? "" : words[0].substring(0, 1);
        if (words.length > 1) {
            substring = substring + " " + words[1].substring(0, 1);
        }
        holder3.letterView.setTitleText(substring.toUpperCase());
        holder3.nameView.setText(currentContact.NameF);
        holder3.messageView.setText(currentContact.text);
        holder3.dateView.setText(TextFormatter.localizeDigits(TextFormatter.formatElapsed(currentContact.DateFa)));
        // The index is position modulo 7, so row 9 uses index 2, "64B5F6", and neighbouring rows
        // never share a colour.
        holder3.letterView.setBackgroundColor(Color.parseColor("#" + this.colors[position % 7]));
        // A null count hides the badge but keeps its space (INVISIBLE). Any other count is shown
        // after passing through localizeDigits.
        if (currentContact.count == null) {
            holder3.countView.setVisibility(View.INVISIBLE);
            holder3.countView.setText("");
        } else {
            holder3.countView.setVisibility(View.VISIBLE);
            holder3.countView.setText(TextFormatter.localizeDigits(currentContact.count));
        }
        // A new listener is set on every bind, because the holder is reused for other positions
        // and must open the contact it currently shows.
        holder.itemView.setOnClickListener(new OpenChatListener(this, currentContact));
        // Only one of the image and the letter avatar is visible, and which one depends only on
        // whether img is null.
        if (currentContact.img != null) {
            holder3.letterView.setVisibility(View.GONE);
            holder3.image.setVisibility(View.VISIBLE);
        } else {
            holder3.letterView.setVisibility(View.VISIBLE);
            holder3.image.setVisibility(View.GONE);
        }
        holder3.image.setOnClickListener(new OpenChatOrImageListener(this, currentContact));
        // The image URL is App.uploadIcon80Url with img appended.
        Picasso.with(this.context).load(App.uploadIcon80Url + currentContact.img).into(holder3.image, null);
    }

    @Override
    public int getItemCount() {
        return this.contacts.size();
    }
}
