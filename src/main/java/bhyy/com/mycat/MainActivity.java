/*
 * Shows a grid of fifteen icon-and-label cells and plays a matching sound clip when a cell is
 * tapped, with a banner ad below. onCreate builds the grid through UI_init and getData, fills the
 * position-to-sound table in musicInit, then requests the ad. onItemClick looks up the tapped
 * position in musicMap and passes the resource to play(), which replaces the one shared
 * mediaPlayer. onDestroy releases whichever player is current at that point.
 */
package bhyy.com.mycat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends Activity implements AdapterView.OnItemClickListener {
    GridView gridview;
    private List<Map<String, Object>> dataList;
    private SimpleAdapter simpleAdapter;
    /**
     * icon and iconName are parallel arrays, so index i gives cell i its image and label; both
     * must keep the same length and order, and musicMap keys must follow those positions.
     */
    private int[] icon = {R.drawable.belong2me, R.drawable.friendly, R.drawable.interested, R.drawable.satisfy, R.drawable.relax,
            R.drawable.anger, R.drawable.worry, R.drawable.anxious, R.drawable.trust, R.drawable.fear,
            R.drawable.fright, R.drawable.rage, R.drawable.disgusted, R.drawable.stretch, R.drawable.call_companion};
    private int[] iconName = {R.string.belong2me_name, R.string.frindely_name, R.string.interested_name, R.string.satisfy_name, R.string.relax_name,
            R.string.anger_name, R.string.worry_name, R.string.anxious_name, R.string.trust_name, R.string.fear_name,
            R.string.fright_name, R.string.rage_name, R.string.disgusted_name, R.string.stretch_name, R.string.call_companion_name};
    MediaPlayer mediaPlayer;
    HashMap musicMap;
    private int height;
    private int width;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        UI_init();
        // musicInit fills musicMap, which onItemClick reads on every tap.
        musicInit();
        adviewInit();
    }

    void adviewInit() {
        // The Mobile Ads SDK is initialized before an ad is requested.
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        // adView_bottom must exist in activity_main, or the loadAd call below throws a
        // NullPointerException.
        AdView mAdView = findViewById(R.id.adView_bottom);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        // Each callback only calls super, so ad events get no extra handling here.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });

        mAdView.loadAd(adRequest);

    }

    void musicInit() {
        // A player exists before any tap. It is null only when create fails, which play() and
        // onDestroy() allow for.
        mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.belong2me);

        // grid position -> sound resource
        musicMap = new HashMap();

        // Keys 0 to 14 match the grid positions produced by getData. A position with no entry
        // makes get return null, and the int cast in onItemClick then throws.
        musicMap.put(0, R.raw.belong2me);
        musicMap.put(1, R.raw.frindely);
        musicMap.put(2, R.raw.interesting);
        musicMap.put(3, R.raw.satisfy);
        musicMap.put(4, R.raw.relax);
        musicMap.put(5, R.raw.anger);
        musicMap.put(6, R.raw.worry);
        musicMap.put(7, R.raw.anxious);
        musicMap.put(8, R.raw.trust);
        musicMap.put(9, R.raw.fear);
        musicMap.put(10, R.raw.fright);
        musicMap.put(11, R.raw.rage);
        musicMap.put(12, R.raw.disgusted);
        musicMap.put(13, R.raw.stretch);
        musicMap.put(14, R.raw.call_companion);
    }

    /**
     * Stops any clip that is sounding, releases that player and then points mediaPlayer at a new
     * player for resid, so only one clip plays at a time. Exceptions are printed instead of
     * reaching the click handler.
     */
    private void play(int resid) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            // MediaPlayer.create returns null when it fails, so start throws and is caught below,
            // leaving mediaPlayer null for the next play or onDestroy.
            mediaPlayer = MediaPlayer.create(MainActivity.this, resid);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void UI_init() {
        gridview = findViewById(R.id.main_grid);
        gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridview.setOnItemClickListener(this);

        // dataList is created before getData runs, because getData appends to it.
        dataList = new ArrayList<Map<String, Object>>();
        // Keys in from pair by index with view ids in to: "image" goes to icon_iv and "text" goes
        // to icon_name.
        String[] from = {"image", "text"};
        int[] to = {R.id.icon_iv, R.id.icon_name};
        simpleAdapter = new SimpleAdapter(MainActivity.this, getData(),
                R.layout.main_list_item, from, to);
        gridview.setAdapter(simpleAdapter);
        gridview.setOnItemClickListener(this);

        // Screen size in pixels is stored in height and width.
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        height = dm.heightPixels;
        width = dm.widthPixels;
    }

    private List<Map<String, Object>> getData() {
        // For example, i = 0 adds {"image": belong2me drawable, "text": its label}, which the
        // adapter shows at grid position 0.
        for (int i = 0; i < icon.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("image", icon[i]);
            map.put("text", getResources().getString(iconName[i]));
            dataList.add(map);
        }

        return dataList;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // MultiDex.install runs after super.attachBaseContext, so the base context exists when the
        // extra dex files are loaded.
        MultiDex.install(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.d("TTT", position + "");
        // musicMap is a raw HashMap, so get returns an Object that the cast unboxes. For example,
        // tapping position 5 plays R.raw.anger.
        play((int) musicMap.get(position));
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // Frees the current player. Any earlier player was released in play().
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

}
