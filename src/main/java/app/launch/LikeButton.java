/*
 * Sends a like or unlike for a post while a progress view replaces the icon. LikeResponseHandler
 * restores the icon and updates likeState.
 */
package app.launch;

import android.content.Context;
import android.view.View;

import net.steamcrafted.materialiconlib.MaterialIconView;

import app.net.upload.ApiClient;

public class LikeButton {
	public Context context;
	public MaterialIconView iconView;
	public View progressView;
	/**
	 * null until a reply changes it. It selects the next request and cycles through "1", "2" and
	 * "3" in LikeResponseHandler.
	 */
	public String likeState = null;
	public ApiClient requestSender;

	public LikeButton(Context _context, View _progress, MaterialIconView iv) {
		progressView = _progress;
		context = _context;
		iconView = iv;
	}

	public void sendLike(String nativeId, LikeListener listener) {
		requestSender = new ApiClient(context);
		iconView.setVisibility(View.GONE);
		progressView.setVisibility(View.VISIBLE);
		// likeState null, "2" or "200" sends add_like. Any other value, such as "1" or "3", sends
		// delete_like.
		requestSender.request(likeState == null || likeState.equals("2") || likeState.equals("200") ? "add_like" : "delete_like", nativeId, new LikeResponseHandler(this, listener));
	}


	/**
	 * LikeResponseHandler expects this to be a PostLikeListener instance.
	 */
	public interface LikeListener {

	}
}
