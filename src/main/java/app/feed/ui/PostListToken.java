package app.feed.ui;

import lorrirex.org.template.datas.ClassGetPost;

import e.n.c.c.a_2;

import java.util.ArrayList;

/**
 * PostLoadCallback reads this class's field b as the Type that the post-list JSON is parsed into.
 */
public class PostListToken extends a_2<ArrayList<ClassGetPost>> {
    public PostListToken(PostLoadCallback callback) {
    }
}
