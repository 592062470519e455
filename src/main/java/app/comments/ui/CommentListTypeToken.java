/*
 * Gson type token describing ArrayList<Data_item_Comments>, so fromJson can rebuild the comment
 * list with its element type.
 */
package app.comments.ui;

import lorrirex.org.template.datas.Data_item_Comments;

import java.util.ArrayList;

public class CommentListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<Data_item_Comments>>
{
    public CommentListTypeToken(CommentsLoadCallback callback)
    {
    }
}
