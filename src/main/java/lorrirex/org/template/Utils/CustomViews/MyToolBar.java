package lorrirex.org.template.Utils.CustomViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.ui.customviews.listeners.ToolBarTextButtonListener;
import app.ui.customviews.listeners.ToolBarTitleClickListener;

import com.nex3z.notificationbadge.NotificationBadge;
import com.yoozcar.app.R;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;

/**
 * The screens' top bar: a back icon (iconAlone), logo, title, a text button and three action
 * slots A, B and C (icon with badge). The views are bound by MyToolBar_ViewBinding, which also
 * sends the icon clicks to click_A/B/C and click_iconAlone.
 */
public class MyToolBar extends LinearLayout {

    public ImageView LogoImage;
    public MaterialIconView iconA;
    public MaterialIconView iconB;
    public MaterialIconView iconC;
    public MaterialIconView iconAlone;
    public NotificationBadge mBadgeA;
    public NotificationBadge mBadgeB;
    public NotificationBadge mBadgeC;
    public TextView textBtn;
    public TextView textTitle;
    public View viewA;
    public View viewB;
    public View viewC;

    public View.OnClickListener actionA;
    public View.OnClickListener actionB;
    public View.OnClickListener actionC;
    public View.OnClickListener iconAloneAction;

    public MyToolBar(Context context) {
        super(context);
        initViews(context);
    }

    public MyToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MyToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.color.toolbar_background);
        LayoutInflater.from(context).inflate(R.layout.my_toolbar, this, true);
        // Finds MyToolBar_ViewBinding by name; it fills the fields and wires the icon clicks.
        ButterKnife.bind(this);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fa.ttf");
        textTitle.setTypeface(font);
        textBtn.setTypeface(font);
        // The text button stands beside icon A and does what it does; the title acts as back.
        textBtn.setOnClickListener(new ToolBarTextButtonListener(this));
        textTitle.setOnClickListener(new ToolBarTitleClickListener(this));
    }

    public void click_A(View view) {
        if (actionA != null)
            actionA.onClick(view);
    }

    public void click_B(View view) {
        if (actionB != null)
            actionB.onClick(view);
    }

    public void click_C(View view) {
        if (actionC != null)
            actionC.onClick(view);
    }

    public void click_iconAlone(View view) {
        if (iconAloneAction != null)
            iconAloneAction.onClick(view);
    }

    /**
     * The back icon shows once it has something to do.
     */
    public void setClickiconAlone(View.OnClickListener listener) {
        iconAloneAction = listener;
        iconAlone.setVisibility(VISIBLE);
    }

    public void setTitleBar(String title) {
        textTitle.setText(title);
    }

    public void setTextBtn(String text) {
        textBtn.setText(text);
        textBtn.setVisibility(VISIBLE);
    }

    /**
     * setAction, setIconAction and setIconBtn all put the screen's main action in slot A, the one
     * the text button also runs.
     */
    public void setAction(MaterialDrawableBuilder.IconValue icon, View.OnClickListener listener) {
        actionA = listener;
        showSlot(viewA, iconA, icon);
    }

    public void setIconAction(MaterialDrawableBuilder.IconValue icon, View.OnClickListener listener) {
        setAction(icon, listener);
    }

    public void setIconBtn(MaterialDrawableBuilder.IconValue icon, View.OnClickListener listener) {
        setAction(icon, listener);
    }

    /**
     * Puts the icon in the first free slot of A, B and C; with all three taken, C is replaced.
     */
    public void addActionIcon(MaterialDrawableBuilder.IconValue icon, View.OnClickListener listener) {
        if (viewA.getVisibility() != VISIBLE) {
            setAction(icon, listener);
        } else if (viewB.getVisibility() != VISIBLE) {
            actionB = listener;
            showSlot(viewB, iconB, icon);
        } else {
            actionC = listener;
            showSlot(viewC, iconC, icon);
        }
    }

    public final void showSlot(View slot, MaterialIconView iconView, MaterialDrawableBuilder.IconValue icon) {
        iconView.setIcon(icon);
        iconView.setVisibility(VISIBLE);
        slot.setVisibility(VISIBLE);
    }
}
