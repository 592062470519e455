package app.feed.ui;

import lorrirex.org.template.datas.ClassGetPost;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * PostLoadCallback reads this class's field b as the Type that the post-list JSON is parsed into.
 */
public class PostListToken extends TypeToken<ArrayList<ClassGetPost>> {
    public PostListToken(PostLoadCallback callback) {
    }
}
