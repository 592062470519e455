/*
 * Applies a like reply. The icon is always shown again. Only "100" changes state. It moves
 * likeState on, then writes the new state and like count into the listener's post and refreshes
 * the adapter that holds it.
 */
package app.launch;

import android.view.View;

import lorrirex.org.template.datas.ClassGetPost;

import app.feed.ui.InstaContentAdapter;
import app.feed.ui.LikeClickListener;
import app.feed.ui.PostLikeListener;
import app.net.upload.ApiClient;

import java.util.ArrayList;

public class LikeResponseHandler implements ApiClient.ApiCallback {
	public final LikeButton likeButton;
	public final LikeButton.LikeListener listener;

	public LikeResponseHandler(LikeButton likeButton, LikeButton.LikeListener listener) {
		this.likeButton = likeButton;
		this.listener = listener;
	}

	@Override
	public void onResultWithMessages(String result, String[] messages) {
		likeButton.iconView.setVisibility(View.VISIBLE);
		likeButton.progressView.setVisibility(View.GONE);
		// Only state 0 is acted on below. The others are computed but not used.
		int state;
		switch (result) {
			case "100":
				state = 0;
				break;
			case "200":
				state = 1;
				break;
			case "1":
				state = 2;
				break;
			case "2":
				state = 3;
				break;
			default:
				state = -1;
				break;
		}
		if (state == 0) {

			// State moves null to "1", "1" to null, "2" to "3" and "3" to "2". Any other value
			// goes to null.
			if (likeButton.likeState == null)
				likeButton.likeState = "1";
			else if (!likeButton.likeState.equals("1")) {
				if (likeButton.likeState.equals("2"))
					likeButton.likeState = "3";
				else if (likeButton.likeState.equals("3"))
					likeButton.likeState = "2";
				else
					likeButton.likeState = null;
			} else
				likeButton.likeState = null;

			if (listener != null) {
				// update the post's like state and count in the list
				String likeState = likeButton.likeState;
				// The listener must be a PostLikeListener, or this cast throws.
				PostLikeListener likeListener = (PostLikeListener) listener;
				ClassGetPost post = likeListener.clickListener.post;
				post.IsLikeME = likeState;
				// C_like must be a whole number, or Integer.valueOf throws.
				int likeCount = Integer.valueOf(post.C_like);
				// A new state other than null or "2" adds one like, so "4" becomes "5" after null
				// to "1". Otherwise one is taken off, but the count never goes below zero.
				if (likeState != null && !likeState.equals("2"))
					likeCount++;
				else if (likeCount > 0)
					likeCount--;
				likeListener.clickListener.post.C_like = "" + likeCount;
				ArrayList list = likeListener.clickListener.host.posts;
				LikeClickListener clickListener = likeListener.clickListener;
				// position must be a valid index in the adapter's list.
				list.set(clickListener.position, clickListener.post);
				likeListener.clickListener.host.notifyDataSetChanged();
			}
		}


	}

	/**
	 * A reply without messages only restores the icon; like state and count stay as they were.
	 */
	@Override
	public void onResult(String result) {
		likeButton.iconView.setVisibility(View.VISIBLE);
		likeButton.progressView.setVisibility(View.GONE);
	}
}
