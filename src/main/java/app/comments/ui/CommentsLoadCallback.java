/*
 * Handles each page of comment JSON for the Comments screen. On the first request it empties the
 * screen's list, points the adapter at it and attaches the adapter to the recycler. Each page is
 * then parsed with Gson through CommentListTypeToken and appended, and the adapter is refreshed.
 */
package app.comments.ui;

import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.Activitys.Comment.Comments;

import app.list.ItemListFragment;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class CommentsLoadCallback implements ItemListFragment.ItemActionListener
{
    public final Comments comments;
    
    public CommentsLoadCallback(Comments comments)
    {
        this.comments = comments;
    }
    
    @Override
    public void onItemAction(String jsonString, boolean isFirstRequest, RecyclerView recycler) {
        Gson jsonParser = new Gson();
        Type type = new CommentListTypeToken(this).getType();
        if (isFirstRequest) {
            comments.comments.clear();
            comments.commentAdapter.comments = comments.comments;
            comments.commentAdapter.notifyDataSetChanged();
            recycler.setAdapter(comments.commentAdapter);
        }
        comments.comments.addAll((ArrayList) jsonParser.fromJson(jsonString, type));
        comments.commentAdapter.comments = comments.comments;
        comments.commentAdapter.notifyDataSetChanged();
        try {
            // The id of the first item in the whole list is passed as the last id; on an empty
            // list get(0) throws and the call is skipped.
            comments.commentRequest.setLastId(comments.comments.get(0).id);
        } catch (Exception e) {
        }
        // Set after every page, whatever the page contained.
        comments.commentRequest.searchText = "نظری وجود ندارد";
    }
}
