/*
 * Binds feed posts into cards that show an avatar, a photo, the details text, the author name, the
 * like state and count, and the elapsed time. Each card's taps go to small listener classes that
 * receive this adapter plus the bound post. A per-holder DoubleTapListener reads a PostTapHandler
 * that every bind replaces, so a double tap on a recycled card animates and likes the post
 * currently shown. showMenu builds a dropdown whose choices go to a PostItemListener with the
 * given callback. deletePost sends a delete request while a loading dialog is shown.
 */
package app.feed.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.ResultCallback;
import app.launch.LikeButton;
import app.net.upload.ApiClient;
import app.ui.dialog.DialogHelper;

import lorrirex.org.template.App;
import lorrirex.org.template.datas.ClassGetPost;

import common.util.TextFormatter;

import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;
import com.squareup.picasso.Picasso;
import com.yoozcar.app.R;

import java.util.ArrayList;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class InstaContentAdapter extends RecyclerView.Adapter<InstaContentAdapter.InstaViewHolder> {

    /**
     * Shared by every animation the adapter plays, so each interpolator is created once rather
     * than per card.
     */
    private static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    private static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * When true, bound cards hide the menu button but keep its space in the layout.
     */
    public boolean hideMenu = false;
    DialogHelper dialogHelper;
    public ArrayList<ClassGetPost> posts;

    /**
     * When true, details longer than 150 characters are shortened and the more button is shown.
     * When false, the full text always shows.
     */
    public boolean truncateDetails=true;
    public Activity activity;
    public ResultCallback listener;
    PowerMenu powerMenu;

    /**
     * Builds a new menu on every call. Two items are always added, and two more only when isMe is
     * true, so positions 0 and 1 mean the same either way while positions 2 and 3 exist only with
     * isMe. The built menu is kept in powerMenu and dropped down under v.
     */
    public void showMenu(View v, boolean isMe, ResultCallback listener) {
        ArrayList<PowerMenuItem> items = new ArrayList<>();
        items.add(new PowerMenuItem("گزارش", false));
        items.add(new PowerMenuItem("اشتراک لینک استادکار", false));
        if (isMe) {
            items.add(new PowerMenuItem("ویرایش", false));
            items.add(new PowerMenuItem("حذف", false));
        }


        PowerMenu.Builder iniBuilder = new PowerMenu.Builder(activity);
        iniBuilder.addItemList(items);
        iniBuilder.setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT);

        iniBuilder.setMenuRadius(10);
        iniBuilder.setMenuShadow(5);

        iniBuilder.setTextColor(Color.parseColor("#595959"));

        iniBuilder.setTextGravity(Gravity.RIGHT);
        iniBuilder.setTextTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/IRANSansMobile_Bold.ttf"));

        iniBuilder.setSelectedTextColor(Color.WHITE);
        iniBuilder.setMenuColor(Color.WHITE);
        iniBuilder.setSelectedMenuColor(activity.getResources().getColor(R.color.colorPrimary));
        // The listener argument, not the listener field, is what reaches the item handler.
        iniBuilder.setOnMenuItemClickListener(new PostItemListener(this,listener));
        powerMenu = iniBuilder.build();
        powerMenu.showAsDropDown(v);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override

    public void onBindViewHolder(InstaViewHolder holder, final int position) {


        final ClassGetPost post = posts.get(position);

        // The avatar loads from the thumbnail base and the main photo from the full image base.
        // Each name is appended to its base with no separator.
        Picasso.with(activity).load(App.uploadThumbUrl + "" + post.userImage).into(holder.avatar, null);

        Picasso.with(activity).load(App.uploadImageUrl + "" + post.Main_Photo)

                .into(holder.image, null);



        if (truncateDetails) {

            // Example: 200-character details show characters 0 to 148 plus an ellipsis. Details of
            // exactly 150 characters show unchanged, with the more button hidden.
            if (post.Details.length() > 150) {
                holder.moreButton.setVisibility(View.VISIBLE);
                holder.details.setText(post.Details.substring(0, 149) + "...");
            } else {
                holder.moreButton.setVisibility(View.GONE);
                holder.details.setText(post.Details);
            }
        } else {
            holder.details.setText(post.Details);
            holder.moreButton.setVisibility(View.GONE);
        }
        holder.name.setText(post.NameF);

        if(hideMenu){
            holder.menuButton.setVisibility(View.INVISIBLE);

        }else{
            holder.menuButton.setVisibility(View.VISIBLE);
        }

        // New listeners on every bind capture the current post, so a recycled holder never acts on
        // the post it showed before.
        holder.menuButton.setOnClickListener(new PostMenuClickListener(this,holder, post));
        holder.moreButton.setOnClickListener(new ShowPostClickListener(this, post));

        holder.avatar.setOnClickListener(new ShowContactClickListener(this,post));

        holder.name.setOnClickListener(new ShowProfileClickListener(this, post));

        LikeButton likeView = holder.likeView;
        likeView.likeState = post.IsLikeME;
        // "2" or no value means the post is not liked yet
        if (likeView.likeState != null && !likeView.likeState.equals("2")) {
            // Red marks a liked post, translucent black an unliked one.
            likeView.iconView.setColor(Color.parseColor("#b71c1c"));
        } else {
            likeView.iconView.setColor(Color.parseColor("#99000000"));
        }

        // shorten large like counts to K / M
        String likeCount = post.C_like;
        long likeNumber;
        // A non-numeric or null count becomes -1, which skips shortening, so the raw text is shown
        // as it came.
        try {
            likeNumber = Long.parseLong(likeCount);
        } catch (Exception e) {
            likeNumber = -1;
        }
        if (likeNumber >= 1000L) {
            double shortValue;
            String suffix;
            if (likeNumber >= 1000L && likeNumber < 1000000L) {
                // Integer division drops the remainder before the value becomes a double. For
                // example, 1500 gives 1.0, and 2750000 in the M branch gives 2.0.
                shortValue = likeNumber / 1000L;
                suffix = "K";
            } else if (likeNumber >= 1000000L) {
                shortValue = likeNumber / 1000000L;
                suffix = "M";
            } else {
                shortValue = likeNumber;
                suffix = "";
            }
            // With whole-number quotients the fraction text is "0", which takes the first branch.
            // So 1500 shows as "1.0K" and 25000 as "25.0K".
            if (("" + shortValue).contains(".")) {
                String[] parts = ("" + shortValue).split("\\.");
                if (parts[1].startsWith("0")) {
                    likeCount = parts[0] + "." + parts[1] + suffix;
                } else {
                    likeCount = parts[0] + suffix;
                }
            } else {
                likeCount = shortValue + suffix;
            }
        }
        // Digits are localized after shortening, and a fixed label follows the count.
        holder.likes.setText(TextFormatter.localizeDigits(likeCount) + " لایک");
        // Elapsed time is computed from the post's creation date string and then has its digits
        // localized.
        holder.time.setText(TextFormatter.localizeDigits(TextFormatter.formatElapsed(post.DateFaCreate)));



        // The double-tap path triggers this same click, so liking by button and liking by double
        // tap go through one handler.
        holder.linkButton.setOnClickListener(new LikeClickListener(this, holder, post,position));


        try {
            // Replaced on every bind so the holder's single gesture listener always targets the
            // post now bound.
            holder.gestureListener.tapHandler = new PostTapHandler(this,holder,post);
            holder.image.setOnTouchListener(new HolderTouchListener(this, holder));
        } catch (Exception e) {

        }



    }

    @Override
    public InstaViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view is inflated without attaching, because RecyclerView attaches item views itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_insta_content, viewGroup, false);
        return new InstaViewHolder(v);
    }

    public InstaContentAdapter(Activity activity) {
        this.activity = activity;
        // Starts empty, so the feed shows no cards until the list is filled.
        posts = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    /**
     * Makes image pop up and fade while circleBg grows and then shrinks. Timeline: image scales
     * from 0.1 to 1 in 200 ms and fades out from 150 to 350 ms. circleBg grows in 300 ms, then
     * shrinks to 0 between 300 and 600 ms. AnimationEndListener receives both views when the set
     * ends.
     */
    public final void playMenuAnimation(View circleBg, View image) {

        // Show Views
        image.setVisibility(View.VISIBLE);
        circleBg.setVisibility(View.VISIBLE);

        // Initialize
        image.setScaleY(0.1f);
        image.setScaleX(0.1f);
        // Alpha is reset because the previous run left image fully transparent.
        image.setAlpha(1f);

        circleBg.setScaleY(0.1f);
        circleBg.setScaleX(0.1f);

        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(image, "scaleY", 0.1f, 1f);
        scaleYAnimator.setDuration(200);
        scaleYAnimator.setInterpolator(decelerateInterpolator);

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(image, "scaleX", 0.1f, 1f);
        scaleXAnimator.setDuration(200);
        scaleXAnimator.setInterpolator(decelerateInterpolator);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(image, "alpha", 1f, 0f);
        alphaAnimator.setDuration(200);
        alphaAnimator.setStartDelay(150);
        alphaAnimator.setInterpolator(decelerateInterpolator);

        ObjectAnimator bgScaleYAnimator = ObjectAnimator.ofFloat(circleBg, "scaleY", 0.1f, 1f);
        bgScaleYAnimator.setDuration(300);
        bgScaleYAnimator.setInterpolator(decelerateInterpolator);

        ObjectAnimator bgScaleXAnimator = ObjectAnimator.ofFloat(circleBg, "scaleX", 0.1f, 1f);
        bgScaleXAnimator.setDuration(300);
        bgScaleXAnimator.setInterpolator(decelerateInterpolator);

        ObjectAnimator bgScaleYAnimator2 = ObjectAnimator.ofFloat(circleBg, "scaleY", 1f, 0f);
        bgScaleYAnimator2.setDuration(300);
        bgScaleYAnimator2.setInterpolator(accelerateInterpolator);

        ObjectAnimator bgScaleXAnimator2 = ObjectAnimator.ofFloat(circleBg, "scaleX", 1f, 0f);
        bgScaleXAnimator2.setDuration(300);
        bgScaleXAnimator2.setInterpolator(accelerateInterpolator);

        animatorSet.playTogether(scaleYAnimator, scaleXAnimator, alphaAnimator, bgScaleYAnimator, bgScaleXAnimator);
        // The shrink phase is chained after the background's vertical grow, so it starts at 300 ms
        // instead of with the others.
        animatorSet.play(bgScaleYAnimator2).with(bgScaleXAnimator2).after(bgScaleYAnimator);

        animatorSet.addListener(new AnimationEndListener(this,circleBg, image));
        animatorSet.start();

    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }



    /**
     * Keeps the new request in deleteRequest and gives it to the loading dialog before sending.
     * DeletePostCallback receives the post id so the reply can be tied to that post.
     */
    public void deletePost(final String idPost) {
        deleteRequest = new ApiClient(activity);
        dialogHelper.showLoading(deleteRequest);
        deleteRequest.request("delete_post", idPost, new DeletePostCallback(this,idPost));
    }

    ApiClient deleteRequest;

    public void hideViews(View circleBg, View image) {
        circleBg.setVisibility(View.GONE);
        image.setVisibility(View.GONE);
    }

    /**
     * Looks up every card view once per holder. Each holder owns its own gesture detector and its
     * own LikeButton, which ties the like progress view to the like icon.
     */
    class InstaViewHolder extends RecyclerView.ViewHolder {

        ImageView image, avatar, heart;
        TextView name, details, likes, time, moreButton;
        View likeProgress,circleBg;
        MaterialIconView linkButton;
        GestureDetector gestureDetector;
        DoubleTapListener gestureListener;
        LikeButton likeView;

        View menuButton;


        InstaViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
            details = itemView.findViewById(R.id.txtDetails);
            name = itemView.findViewById(R.id.userText);
            avatar = itemView.findViewById(R.id.imageUser);
            moreButton = itemView.findViewById(R.id.txtMore);

            heart = itemView.findViewById(R.id.heart);
            circleBg = itemView.findViewById(R.id.circleBg);
            // The detector and the listener live as long as the holder; only the tap handler
            // changes per bind.
            gestureListener = new DoubleTapListener();
            gestureDetector = new GestureDetector(activity,  gestureListener);
            linkButton = itemView.findViewById(R.id.btnLink);
            likeProgress = itemView.findViewById(R.id.progressLike);

            time = itemView.findViewById(R.id.txtTime);
            likeView = new LikeButton(InstaContentAdapter.this.activity, likeProgress, linkButton);
            likes = itemView.findViewById(R.id.txtLikes);
            menuButton=itemView.findViewById(R.id.menuOption);
        }


    }

    public class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
        public TapHandler tapHandler;

        @Override
        public boolean onDown(MotionEvent e) {

            // Returning true marks the down event as handled, and GestureDetector returns that
            // result from onTouchEvent, so a touch listener passing it on keeps receiving the
            // gesture.
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // tapHandler must be a PostTapHandler set by onBindViewHolder before any double
            // tap arrives.
            PostTapHandler callback= (PostTapHandler)tapHandler;
            // The animation always plays. The like request below fires only for a post that is not
            // yet liked, so a double tap never unlikes.
            callback.host.playMenuAnimation(callback.holder.heart, callback.holder.circleBg);
            if (callback.post.IsLikeME == null || callback.post.IsLikeME.equals("2")) {
                // callOnClick runs the LikeClickListener that bind set on linkButton.
                callback.holder.linkButton.callOnClick();
            }
            return true;

        }
    }

    /**
     * Marker type with no methods. onDoubleTap casts it to PostTapHandler to reach the holder, the
     * post and the adapter.
     */
    interface TapHandler {

    }
}
