/*
 * Binds a list of chat messages to a RecyclerView and picks a sent or received cell for each row
 * by comparing the message's FromUser with the current user's id. The list reference is shared
 * with the chat screen, which fills it and calls notifyDataSetChanged. Each row shows a sender
 * label, the text, an elapsed-time date with localized digits and, on the user's own messages, a
 * read marker.
 */
package app.chats.load;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.App;
import lorrirex.org.template.datas.ChAT.DataChat;

import common.util.TextFormatter;

import com.yoozcar.app.R;

import java.util.ArrayList;

import net.steamcrafted.materialiconlib.MaterialIconView;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

public class ChatAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<DataChat> chats;
    /**
     * Label shown as the title of rows sent by anyone but the current user; it stays empty until a
     * caller assigns it.
     */
    public String otherUserName = "";

    class ChatViewHolder extends RecyclerView.ViewHolder {
        public TextView date;
        public TextView details;
        public MaterialIconView readIcon;
        public TextView title;

        public ChatViewHolder(View itemView) {
            super(itemView);
            ImageView imgIcon = itemView.findViewById(R.id.image);
            this.title = itemView.findViewById(R.id.txtTitle);
            this.details = itemView.findViewById(R.id.txtDetils);
            this.date = itemView.findViewById(R.id.txtDate);
            this.readIcon = itemView.findViewById(R.id.iconRead);
        }
    }

    public ChatAdapter(Context context2, ArrayList<DataChat> chats2) {
        this.context = context2;
        this.chats = chats2;
        Boolean.valueOf(false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0, which getItemViewType returns for the user's own messages, inflates the
        // send cell; any other type inflates the receive cell.
        return new ChatViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType == 0 ? R.layout.cell_chat_send : R.layout.cell_chat_receive, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ChatViewHolder holder3 = (ChatViewHolder) holder;
        DataChat chat = this.chats.get(position);
        // The user id is turned into a string before the comparison, so FromUser must hold it in
        // the same text form for a row to count as the user's own.
        holder3.title.setText(this.chats.get(position).FromUser.equals("" + App.currentUser.userID) ? this.context.getString(R.string.Me) : this.otherUserName);
        holder3.details.setText(chat.text);
        holder3.date.setText(TextFormatter.localizeDigits(TextFormatter.formatElapsed(chat.DateFa)));
        // The read marker is shown only on the current user's own messages
        holder3.readIcon.setVisibility(this.chats.get(position).FromUser.equals("" + App.currentUser.userID) ? View.VISIBLE : View.GONE);
        // An isRead of 0 gives a grey single check; any other value, 1 for example, gives a blue
        // double check.
        if (chat.isRead == 0) {
            holder3.readIcon.setIcon(MaterialDrawableBuilder.IconValue.CHECK);
            holder3.readIcon.setColor(Color.parseColor("#757575"));
        } else {
            holder3.readIcon.setIcon(MaterialDrawableBuilder.IconValue.CHECK_ALL);
            holder3.readIcon.setColor(Color.parseColor("#01579B"));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // This must match the comparison used for the title and the read marker in
        // onBindViewHolder.
        return this.chats.get(position).FromUser.equals("" + App.currentUser.userID) ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return this.chats.size();
    }

    public void setLoading(Boolean isLoading) {
    }
}
