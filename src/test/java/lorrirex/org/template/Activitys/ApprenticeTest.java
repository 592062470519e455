/*
 * Runs one workman through the apprentice flow against the shared test server. An unknown mobile
 * is refused and a registered one is invited. The invitee's push opens MessageForApprentice, where
 * the first accept succeeds and a second accept of the same data is refused. The list then shows
 * the apprentice and a repeat invite is refused. A delete from a screen opened before the first
 * delete is also refused.
 */
package lorrirex.org.template.Activitys;

import android.app.Activity;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.IOException;

import lorrirex.org.template.Activitys.Customer.MessageForApprentice;

import backend.Store;
import com.yoozcar.app.R;
import start.AppRunner;

import static lorrirex.org.template.Activitys.RequestLifeTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.AppDriver.*;

/** A workman's apprentices: the invitation by mobile, its acceptance by the invitee, the list and the delete. */
@RunWith(AppRunner.class)
public class ApprenticeTest {

    @BeforeClass
    public static void backend() throws IOException {
        server = server();
    }

    /**
     * Robolectric's setup runs create, start and resume, so the screen's list is requested as it
     * would be on a device.
     */
    static IntroduceApprentice apprentices(Store.User workman) {
        as(workman);
        return Robolectric.buildActivity(IntroduceApprentice.class).setup().get();
    }

    /**
     * Types the mobile, presses add, and expects the given message in a dialog closed with تایید.
     */
    static void add(IntroduceApprentice screen, String mobile, String message) {
        type(root(screen), R.id.etMobile, mobile);
        click(root(screen), R.id.btnAddApprentice);
        answer(message, "تایید");
    }

    static void delete(IntroduceApprentice screen, String message) {
        // The list fills asynchronously, so the first row is awaited before its cancel button is
        // pressed.
        waitFor(() -> screen.apprenticeList.recyclerView.findViewHolderForAdapterPosition(0) != null, WAIT);
        screen.apprenticeList.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnCancel).performClick();
        answer("آیا اطمینان از حذف این شاگرد دارید؟", "بله");
        answer(message, "تایید");
    }

    @Test
    public void aWorkmanInvitesAnApprenticeWhoAcceptsAndIsLetGo() {
        Store.User w = user("09127000201", "استاد", 1);
        user("09127000202", "شاگرد", 0);
        IntroduceApprentice screen = apprentices(w);
        assertTrue(shows(screen, "شاگردی یافت نشد"));
        // A mobile with no user behind it is refused before any invitation is made.
        add(screen, "09127000299", "کاربری با این شماره همراه یافت نشد");
        add(screen, "09127000202", "شاگرد با موفقیت اضافه شد");

        // The invitation reaches the invitee as a request_apprentice push, and that push opens
        // MessageForApprentice.
        Activity invite = pushed(server.store.byMob("09127000202"), "request_apprentice");
        assertTrue(invite instanceof MessageForApprentice);
        assertTrue(notified(7));
        assertTrue(shows(invite, "کاربر استاد"));
        // The inviter's mobile is shown in Persian digits.
        assertTrue(shows(invite, "۰۹۱۲۷۰۰۰۲۰۱"));
        assertEquals(View.GONE, invite.findViewById(R.id.txtNote).getVisibility());
        click(root(invite), R.id.btnOk);
        answer("شما با موفقت بعنوان یک شاگرد معرفی شدید", "تایید");
        assertTrue(invite.isFinishing());
        // The invitation was used up.
        invite = open(MessageForApprentice.class, invite.getIntent().getStringExtra("data"));
        // Reopening with the same extra data replays the accepted invitation, which is now
        // refused.
        click(root(invite), R.id.btnOk);
        answer("اطلاعات نامعتبر میباشد لطفا یک باردیگر از استادکار درخواست کنید که دوباره شما را معرفی کند", "تایید");

        screen = apprentices(w);
        assertTrue(shows(screen, "کاربر شاگرد"));
        add(screen, "09127000202", "این شاگرد در لیست شما وجود دارد");
        // stale is opened while the apprentice is still listed and keeps his row after screen
        // deletes him. Its delete then fails because the link to this workman is gone.
        IntroduceApprentice stale = apprentices(w);
        delete(screen, "شاگرد با موفقیت حذف شد");
        assertTrue(shows(screen, "شاگردی یافت نشد"));
        delete(stale, "این شاگرد مربوط به شما نیست");
    }
}
