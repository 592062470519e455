package app.feed.ui;

import lorrirex.org.template.datas.ClassGetPost;

import e.n.c.c.a_2;

import java.util.ArrayList;

/**
 * Same list type as PostListToken, built without a callback argument.
 */
public final class PostListTokenFinalB extends a_2<ArrayList<ClassGetPost>> {
}
