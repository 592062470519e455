package app.feed.ui;

import lorrirex.org.template.datas.ClassGetPost;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * PostLoadCallback parses the post-list JSON into this token's type.
 */
public class PostListToken extends TypeToken<ArrayList<ClassGetPost>> {
    public PostListToken(PostLoadCallback callback) {
    }
}
