/*
 * Screen for writing a new post or editing an existing one. If the "data" extra parses into a
 * ClassGetPost, the screen edits that post and shows its remote photo through Picasso. Otherwise
 * it shows the local image named by the "path" extra through Glide. uploadImage starts an
 * UploadTask whose outcome goes to UploadResultListener. submitPost sends a ClassPutPost with the
 * photo name, text and postId to "add_post_user", and the reply goes to PostResponseHandler.
 */
package lorrirex.org.template.Activitys.sendPost;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import lorrirex.org.template.App;
import lorrirex.org.template.datas.ClassGetPost;
import lorrirex.org.template.datas.ClassPutPost;

import app.feed.ui.CancelUploadListener;
import app.feed.ui.PostResponseHandler;
import app.feed.ui.SubmitClickListener;
import app.feed.ui.UploadResultListener;
import app.net.upload.ApiClient;
import app.ui.activity.ToolbarActivity;
import app.ui.dialog.DialogHelper;
import app.common.core.util.upload.UploadTask;

import com.yoozcar.app.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class AddEdit_Post extends ToolbarActivity {
    public ImageView img;
    public String imagePath = "";
    public DialogHelper loading;
    /**
     * This default stays in place when no post is being edited, and is then sent as id_post by
     * submitPost.
     */
    public String postId = "-9n-";
    public EditText etText;
    public UploadTask upload;
    public ApiClient web;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_add_edit__post);
        this.img = this.findViewById(R.id.img);
        this.etText = this.findViewById(R.id.etText);

        // With no "data" extra, Gson returns null for a null string. Reading post.id_post then
        // throws, which falls through to new-post mode.
        try {
            Intent intent = this.getIntent();
            Bundle extras = intent.getExtras();
            String json = extras != null ? extras.getString("data") : null;
            ClassGetPost post = new Gson().fromJson(json, ClassGetPost.class);
            this.postId = post.id_post;
            this.etText.setText(post.Details);
            this.imagePath = post.Main_Photo;
            this.getToolBar().setTextBtn("ویرایش");
            this.getToolBar().setTitleBar("ویرایش پست");
            RequestCreator request = Picasso.with(this.context).load(App.uploadImageUrl + post.Main_Photo);
            request.into(this.img, null);
        } catch (Exception editError) {
            // No post to edit: show the picked image for a new post
            this.getToolBar().setTextBtn("ارسال");
            this.getToolBar().setTitleBar("پست جدید");
            try {
                Intent intent = this.getIntent();
                Bundle extras = intent.getExtras();
                this.imagePath = extras != null ? extras.getString("path") : null;
                // Forces an exception when "path" is missing, so the inner catch resets imagePath
                // to an empty string.
                this.imagePath.length();
                RequestOptions options = new RequestOptions();
                options.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
                options.skipMemoryCache(true);
                RequestBuilder<Drawable> request = Glide.with(this).load(this.imagePath);
                request.apply(options);
                request.into(this.img);
            } catch (Exception pathError) {
                this.imagePath = "";
            }
        }

        // Created only after both branches, but before the toolbar action is set, so submitPost
        // and uploadImage find it ready.
        this.loading = new DialogHelper(this.context);
        this.getToolBar().setIconAction(net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.CHECK, new SubmitClickListener(this));
    }

    public static final void sendPost(AddEdit_Post activity, String photo) {
        activity.submitPost(photo);
    }

    public final void submitPost(String photo) {
        this.web = new ApiClient(this);
        this.loading.showLoading(this.web);
        ClassPutPost post = new ClassPutPost();
        post.Main_Photo = photo;
        // The text is read when the post is sent, not when the screen opened, so edits up to that
        // moment are included.
        post.Details = this.etText.getText().toString();
        post.id_post = this.postId;
        this.web.requestJson("add_post_user", post, new PostResponseHandler(this, photo));
    }

    public final void uploadImage() {
        this.upload = new UploadTask(this.imagePath);
        // The cancelable progress is shown before work starts, so CancelUploadListener can reach
        // it during the upload.
        this.loading.showCancelableProgress(true, new CancelUploadListener(this));
        UploadTask task = this.upload;
        task.callback = new UploadResultListener(this);
        // A UUID-shaped value goes to the callback as is; anything else is uploaded first
        if (task.uploadId.matches("[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}")) {
            task.callback.onResult(task.uploadId);
        } else {
            // UploadWorker is an inner class bound to this task, so it runs with the task's own
            // uploadId and callback.
            task.new UploadWorker().execute();
        }
    }

    public final EditText getDetailsEditText() {
        return this.etText;
    }

    public final String getPostId() {
        return this.postId;
    }

    public final DialogHelper getDialogHelper() {
        return this.loading;
    }

    public final String getImageName() {
        return this.imagePath;
    }

    public final UploadTask getUploadTask() {
        return this.upload;
    }
}
