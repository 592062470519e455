/*
 * Seeds the in-process backend's content commands with news, an article with attachments, prices,
 * wages and suggestions, then drives the matching screens and checks what they show, download and
 * send. backend() fills the shared store once, so all tests see the same twenty news items and
 * article 2001. The price tests replace or extend the price list, and they control the app's kept
 * copy through the expire value in the CarPrices17 preferences. The news, price and wage helpers
 * set only the fields these screens read, and mainOf signs a user in and returns the main screen.
 */
package lorrirex.org.template.Activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.MediaItem;
import com.yoozcar.app.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import app.ui.slider.SliderAdapter;
import backend.BackendServer;
import backend.Commands;
import backend.ContentCommands;
import backend.Store;
import lorrirex.org.template.datas.DataGetNews;
import start.AppRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppDriver.*;

/** News, articles, prices, union wages, the about and law pages and suggestions. */
@RunWith(AppRunner.class)
public class ContentTest {

    static BackendServer server;
    /**
     * A shortcut to server.content. The seeding and the price, wage and suggestion checks all go
     * through it.
     */
    static ContentCommands content;

    @BeforeClass
    public static void backend() throws IOException {
        server = server();
        content = server.content;
        // Group 1 (car news): twenty items of two kinds; ViewPost makes 1007 the most viewed.
        content.newsTypes.put("11", "بازار خودرو");
        content.newsTypes.put("12", "خبر فنی");
        for (int id = 1001; id <= 1020; id++) {
            news(id, "1", id % 2 == 1 ? "11" : "12", "خبر " + id, id == 1007 ? 900 : id - 1000);
        }
        // Article 2001 in group 9 has an HTML body, a cover path and an Attach list of five
        // entries, each with N and U.
        ContentCommands.News article = news(2001, "9", "", "راهنمای تعویض روغن", 0);
        article.TXT = "<p>روغن موتور را هر پنج هزار کیلومتر عوض کنید.</p>";
        article.axLink = "uploads/t/cover.jpg";
        article.Attach = "[{\"N\":\"صدای موتور\",\"U\":\"uploads/t/engine.mp3\"},{\"N\":\"راهنما\",\"U\":\"uploads/t/guide.pdf\"},{\"N\":\"موتور\",\"U\":\"uploads/t/engine.jpg\"},{\"N\":\"داشبورد\",\"U\":\"uploads/t/dash.jpg\"},{\"N\":\"ویدیو\",\"U\":\"uploads/t/clip.mp4\"}]";
        // Only the pdf and the video have bytes in the store, because they are the ones downloaded
        // or streamed. The sound is written to disk by the test instead.
        server.store.files.put("uploads/t/guide.pdf", "%PDF-1.4 guide".getBytes());
        server.store.files.put("uploads/t/clip.mp4", new byte[2048]);
    }

    static ContentCommands.News news(int id, String group, String type, String title, int views) {
        ContentCommands.News n = new ContentCommands.News();
        n.ID = id;
        n.IDGroup = group;
        n.TypeNews = type;
        n.title = title;
        n.Date_ = "140302151030";
        n.ViewPost = views;
        // Appends to the list the backend serves, which every test then shares.
        content.news.add(n);
        return n;
    }

    static mainActive mainOf(String mob) {
        // MainAccountTest.signedIn launches the loading screen and returns the main screen, so the
        // user must be saved first.
        saveSignedInUser(server, mob, 0);
        return MainAccountTest.signedIn();
    }

    static DataGetNews first(CarNews news) {
        // Waits for the first page before reading item 0; an empty adapter would otherwise throw
        // on get.
        assertTrue(waitFor(() -> news.newsAdapter.items.size() > 0, WAIT));
        return news.newsAdapter.items.get(0);
    }

    @Test
    public void carNewsPagesTabsOrderAndOpens() {
        mainActive main = mainOf("09130000101");
        clickText(main, "خدمات");
        clickText(main, "خبر خودرو");
        CarNews news = (CarNews) next(main, WAIT);
        // The first page holds 15 items and starts at 1020, so it runs from 1020 down to 1006.
        assertEquals("1020", first(news).ID);
        assertEquals(15, news.newsAdapter.items.size());
        // The first reply named the two kinds: a tab each and one for all.
        assertEquals(3, news.tabLayout.getTabCount());
        assertEquals(View.VISIBLE, news.tabLayout.getVisibility());
        news.listFragment.recyclerView.scrollBy(0, 100000);
        // Scrolling to the bottom loads the last 5 (20 in all), ending with 1001.
        assertTrue(waitFor(() -> news.newsAdapter.items.size() == 20, WAIT));
        assertEquals("1001", news.newsAdapter.items.get(19).ID);

        // The order-by field opens its list of choices. Picking most viewed reloads the list, and
        // 1007 with 900 views comes first.
        click(news.findViewById(R.id.cvOrderBy), R.id.et);
        clickText(news, "پربازدیدترین");
        assertTrue(waitFor(() -> news.newsAdapter.items.size() > 0 && news.newsAdapter.items.get(0).ID.equals("1007"), WAIT));

        // settle lets the reload and the tabs finish before one is picked.
        settle(300);
        // Picks the tab whose title is kind 12's name. That tab is at index 0 or 1, depending on
        // how titles is ordered.
        news.tabLayout.getTabAt(news.titles.get(0).txtName.equals("خبر فنی") ? 0 : 1).select();
        // Kind 12 is the ten even ids, which fit in one page of 15.
        assertTrue(waitFor(() -> news.newsAdapter.items.size() == 10, WAIT));
        for (DataGetNews item : news.newsAdapter.items) {
            assertEquals("12", item.TypeNews);
        }
        String id = first(news).ID;
        news.listFragment.recyclerView.getChildAt(0).performClick();
        // The first row opens NewsContent with that item's id.
        assertEquals(id, ((NewsContent) next(news, WAIT)).newsId);
    }

    @Test
    public void articleDownloadsSharesAndPlaysItsVideo() throws IOException {
        // The sound was downloaded before.
        File sound = new File(Environment.getExternalStorageDirectory(), "Garagebox/Downloads/engine.mp3");
        sound.getParentFile().mkdirs();
        Files.write(sound.toPath(), new byte[]{73, 68, 51});
        NewsContent article = Robolectric.buildActivity(NewsContent.class, new Intent(app(), NewsContent.class).putExtra("id", "2001")).setup().get();
        assertTrue(waitFor(() -> article.titleText.getText().toString().equals("راهنمای تعویض روغن"), WAIT));
        assertTrue(article.richView.getText().toString().contains("پنج هزار کیلومتر"));
        // The cover, photos and video go to the slider, the pdf and the sound to download rows.
        ViewPager slides = article.findViewById(R.id.viewPager);
        // The cover, two jpgs and one mp4 make 4 slides. The pdf and the mp3 become download rows
        // instead.
        assertEquals(4, slides.getAdapter().getCount());
        // Swiping to the last slide and back keeps one page a slide.
        slides.setCurrentItem(3, false);
        slides.setCurrentItem(0, false);
        assertEquals(4, ((SliderAdapter) slides.getAdapter()).views.size());
        // Row 0 is the pdf's and row 1 the sound's, as the checks below rely on.
        View file = ((ViewGroup) article.findViewById(R.id.downloadViews)).getChildAt(0);
        click(file, R.id.btnDownload);
        File saved = new File(Environment.getExternalStorageDirectory(), "Garagebox/Downloads/guide.pdf");
        // The open button appears once the download has finished. Only then are the saved bytes
        // compared with the store's.
        assertTrue(waitFor(() -> file.findViewById(R.id.btnOpen).getVisibility() == View.VISIBLE, WAIT));
        assertArrayEquals(server.store.files.get("uploads/t/guide.pdf"), Files.readAllBytes(saved.toPath()));
        // Opened in another app, which reads it through the app's content URI.
        click(file, R.id.btnOpen);
        // The screen starts a chooser, so the real view intent is its EXTRA_INTENT.
        Intent open = shadowOf(article).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", open.getData().getScheme());
        assertEquals("application/pdf", open.getType());
        // The content URI is read back through the app's ContentResolver and must yield the saved
        // file's bytes.
        assertArrayEquals(Files.readAllBytes(saved.toPath()), app().getContentResolver().openInputStream(open.getData()).readAllBytes());
        click(((ViewGroup) article.findViewById(R.id.downloadViews)).getChildAt(1), R.id.btnOpen);
        // The sound is already on disk, so its open button works at once and sends the mp3 MIME
        // type.
        assertEquals("audio/mpeg", ((Intent) shadowOf(article).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        article.getToolBar().iconA.performClick();
        Intent share = shadowOf(article).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text ends with the title, a newline and the server's post link for 2001.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("راهنمای تعویض روغن\n" + server.url + "/more/post/2001"));

        View video = null;
        // Of the slides, only the video's has its play icon visible.
        for (int i = 0; i < slides.getChildCount(); i++) {
            if (slides.getChildAt(i).findViewById(R.id.iconPlay).getVisibility() == View.VISIBLE) {
                video = slides.getChildAt(i).findViewById(R.id.iconPlay);
            }
        }
        video.performClick();
        ExoPlayerActivity player = (ExoPlayerActivity) next(article, WAIT);
        MediaItem playing = player.player.getCurrentMediaItem();
        // The player streams the attachment from the server URL rather than from a downloaded
        // copy.
        assertEquals(server.url + "/uploads/t/clip.mp4", playing.playbackProperties.uri.toString());
        // served records each path the store handed out, so this shows the player actually
        // requested the clip.
        assertTrue(waitFor(() -> server.store.served.contains("uploads/t/clip.mp4"), WAIT));
    }

    @Test
    public void browserShowsTheArticleOrNotFound() {
        Browser browser = Robolectric.buildActivity(Browser.class, new Intent(app(), Browser.class).putExtra("id", "2001")).setup().get();
        assertTrue(waitFor(() -> browser.contentView.getText().toString().contains("پنج هزار کیلومتر"), WAIT));
        // An id with no matching article ends on the loading view's not-found title.
        Browser missing = Robolectric.buildActivity(Browser.class, new Intent(app(), Browser.class).putExtra("id", "777777")).setup().get();
        assertTrue(waitFor(() -> missing.loadingView.titleText.getText().toString().equals("موردی یافت نشد"), WAIT));
    }

    @Test
    public void pricesAreKeptThreeHoursAndSearchedLocally() {
        // Clears the shared list so this test controls exactly which prices exist.
        content.prices.clear();
        content.prices.addAll(Arrays.asList(price("ایران خودرو", "1", "سمند", "700"), price("ایران خودرو", "1", "دنا", "900"),
                price("سایپا", "2", "تیبا", "500")));
        content.pricesDate = "1403/05/01";
        mainActive main = mainOf("09130000102");
        clickText(main, "خدمات");
        clickText(main, "قیمت خودروها");
        CarPrices prices = (CarPrices) next(main, WAIT);
        assertTrue(waitFor(() -> prices.adapter.priceCars.size() == 3, WAIT));
        // The server's date is shown in Persian digits.
        assertTrue(prices.dateText.getText().toString().contains("۱۴۰۳/۰۵/۰۱"));
        // Lets the screen's background work finish, including keeping the list, before a second
        // screen is built.
        finishBackgroundWork();

        // A fourth price added on the server does not show. The next screen uses the kept list of
        // 3 without asking.
        content.prices.add(price("سایپا", "2", "ساینا", "550"));
        CarPrices again = Robolectric.buildActivity(CarPrices.class).setup().get();
        assertEquals(3, again.adapter.priceCars.size());
        // Search filters the kept list on the device: one match, with market price 700.
        type(root(again), R.id.etSearch, "سمند");
        assertEquals(1, again.adapter.priceCars.size());
        assertEquals("700", again.adapter.priceCars.get(0).cM);

        // Three hours on, the list is asked for again.
        app().getSharedPreferences("CarPrices17", Context.MODE_PRIVATE).edit().putString("expire", "1").commit();
        CarPrices later = Robolectric.buildActivity(CarPrices.class).setup().get();
        assertTrue(waitFor(() -> later.adapter.priceCars.size() == 4, WAIT));
    }

    @Test
    public void aPriceReplyThatIsNoListOffersARetry() {
        // Inserted at index 0, this handler answers the price command with text that is not a
        // list. It returns null for every other command, leaving those to the handlers after it.
        Commands broken = (cmd, data, key, f) -> cmd.equals("get_list_price_cars") ? "Server Error" : null;
        server.commands.add(0, broken);
        // An empty expire makes the screen ask the server instead of using a kept list.
        app().getSharedPreferences("CarPrices17", Context.MODE_PRIVATE).edit().putString("expire", "").commit();
        CarPrices prices = Robolectric.buildActivity(CarPrices.class).setup().get();
        try {
            assertTrue(shows(prices, "تلاش مجدد"));
        } finally {
            // Removed in finally, so the broken reply cannot leak into other tests, even if the
            // assertion fails.
            server.commands.remove(broken);
        }
    }

    static ContentCommands.Price price(String brand, String group, String car, String market) {
        ContentCommands.Price p = new ContentCommands.Price();
        p.nB = brand;
        p.iB = group;
        p.nC = car;
        p.cM = market;
        // cF is fixed at 600 for every price; the tests only check cM.
        p.cF = "600";
        return p;
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void wagesOfThePickedCar() {
        content.wages.add(wage("104", "تعویض روغن", "150000"));
        content.wages.add(wage("104", "تعویض لنت", "200000"));
        content.wages.add(wage("201", "تعویض کلاچ", "900000"));
        // The wages screen opens its brand and car picker at once, and next returns it.
        WageList wages = Robolectric.buildActivity(WageList.class).setup().get();
        Activity brands = next(wages, WAIT);
        clickText(brands, "سمند");
        // Picking a car closes the picker and fills the car field on the wages screen.
        assertTrue(brands.isFinishing());
        assertEquals("سمند", wages.carTypeField.getTextObject());
        // Only two of the three wages come back, the two seeded under 104, in the order they were
        // added.
        assertTrue(waitFor(() -> wages.adapter.wages.size() == 2, WAIT));
        assertEquals("تعویض روغن", wages.adapter.wages.get(0).txt);
        assertEquals("150000", wages.adapter.wages.get(0).Value);
    }

    static ContentCommands.Wage wage(String car, String txt, String value) {
        ContentCommands.Wage w = new ContentCommands.Wage();
        w.idCar = car;
        w.txt = txt;
        w.Value = value;
        return w;
    }

    @Test
    public void aboutAndLawPages() {
        mainActive main = mainOf("09130000103");
        // Both buttons open AboutUs, each with a different page of content.
        click(root(main), R.id.btnAboutUs);
        AboutUs about = (AboutUs) next(main, WAIT);
        assertTrue(waitFor(() -> about.contentView.getText().toString().contains("یوزکار"), WAIT));
        click(root(main), R.id.btnRuls);
        AboutUs law = (AboutUs) next(main, WAIT);
        assertTrue(waitFor(() -> law.contentView.getText().toString().contains("قوانین"), WAIT));
    }

    @Test
    public void suggestionReachesTheServerOnlyFilledIn() {
        Store.User user = saveSignedInUser(server, "09130000104", 0);
        mainActive main = MainAccountTest.signedIn();
        click(root(main), R.id.btnSuggestion);
        Suggestions form = (Suggestions) next(main, WAIT);
        type(root(form), R.id.etTopic, "کندی برنامه");
        // Sending with no department picked shows the field's error under it.
        click(root(form), R.id.btnSendRequest);
        // Caught on the screen: nothing is sent.
        assertEquals("* انتخاب کنید", form.departmentField.txtMesageUnder.getText().toString());
        // settle gives any request time to reach the server before checking that none did.
        settle(500);
        assertTrue(content.suggestions.stream().noneMatch(s -> s.userID == user.userID));
        // The department field opens its list, and the department picked is sent as "1".
        click(form.findViewById(R.id.cvDepartion), R.id.et);
        clickText(form, "امور مالی");
        type(root(form), R.id.etDetails, "صفحه قیمت ها دیر باز می شود");
        click(root(form), R.id.btnSendRequest);
        // expectDialog waits for the success dialog, and only then is the stored suggestion read.
        expectDialog("درخواست شما با موفقیت ثبت شد");
        ContentCommands.Suggestion sent = content.suggestions.stream().filter(s -> s.userID == user.userID).findFirst().get();
        assertEquals("کندی برنامه", sent.topic);
        assertEquals("1", sent.department);
        assertEquals("صفحه قیمت ها دیر باز می شود", sent.details);
    }
}
