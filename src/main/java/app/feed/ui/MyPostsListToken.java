/*
 * Gives Gson the generic type ArrayList of ClassGetPost, used for parsing post-list JSON.
 */
package app.feed.ui;

import lorrirex.org.template.datas.ClassGetPost;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class MyPostsListToken extends TypeToken<ArrayList<ClassGetPost>> {
}
