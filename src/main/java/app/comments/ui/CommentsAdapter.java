/*
 * RecyclerView adapter that shows each comment with an avatar circle of initials, a fixed author
 * label, the comment text, a localized elapsed-time date and its rating. The public comments list
 * is replaced directly by CommentsLoadCallback, which then calls notifyDataSetChanged, and
 * getItemCount reads its size. Each view holder looks up the item_comment views once, and each
 * bind fills them for its position.
 */
package app.comments.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.App;
import lorrirex.org.template.datas.Data_item_Comments;

import common.util.TextFormatter;

import com.github.pavlospt.roundedletterview.RoundedLetterView;
import com.yoozcar.app.R;

import java.util.ArrayList;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.CommentViewHolder>
{
    public ArrayList<Data_item_Comments> comments = new ArrayList();
    /**
     * Hex colours without the leading hash, which is added when parsed.
     */
    public String[] avatarColors = new String[]{"9575CD", "7986CB", "64B5F6", "009688", "4CAF50", "e57373", "F06292", "BA68C8"};
    
    /**
     * The context argument is not kept.
     */
    public CommentsAdapter(Context context)
    {
    }
    
    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // attachToRoot is false so the RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
        return new CommentViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position)
    {
        Data_item_Comments comment = comments.get(position);
        // A typeface is created from the fa.ttf asset on every bind.
        holder.avatarLetterView.setTextTypeface(Typeface.createFromAsset(App.appContext.getAssets(), "fonts/fa.ttf"));
        // Initials shown in the avatar circle
        String[] name = "م ج".split(" ");
        // With the fixed two-word text, the initials are the first letter of each word joined by a
        // space; a one-word text would give a single letter.
        String returnName = "" + name[0].substring(0, 1);
        if (name.length > 1)
            returnName = returnName + " " + name[1].substring(0, 1);
        holder.avatarLetterView.setTitleText(returnName.toUpperCase());
        holder.nameText.setText("توسط کاربری");
        holder.messageText.setText(comment.text);
        // DateCrate is turned into elapsed-time text, and its digits are then localized for
        // display.
        String date = TextFormatter.localizeDigits(TextFormatter.formatElapsed(comment.DateCrate));
        holder.dateText.setText(date);
        // position % 7 yields indexes 0 to 6, so colours repeat every seven rows; position 9, for
        // example, maps to index 2, 64B5F6.
        holder.avatarLetterView.setBackgroundColor(Color.parseColor("#" + avatarColors[position % 7]));
        holder.ratingBar.setRating(comment.rateUser);
        // Visibility is set on every bind, so a recycled row always shows the letter avatar and
        // hides the image.
        holder.avatarLetterView.setVisibility(View.VISIBLE);
        holder.imageView.setVisibility(View.GONE);
    }
    
    @Override
    public int getItemCount()
    {
        return comments.size();
    }
    
    /**
     * Holds the row's views, found once when the holder is created, so binding does no lookups.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView imageView;
        public TextView nameText;
        public TextView messageText;
        public TextView dateText;
        public RoundedLetterView avatarLetterView;
        public MaterialRatingBar ratingBar;
        
        public CommentViewHolder(View view)
        {
            super(view);
            imageView = view.findViewById(R.id.image);
            nameText = view.findViewById(R.id.txtName);
            messageText = view.findViewById(R.id.txtMessage);
            dateText = view.findViewById(R.id.txtDate);
            avatarLetterView = view.findViewById(R.id.rlv_name_view);
            ratingBar = view.findViewById(R.id.ring);
        }
    }
}
