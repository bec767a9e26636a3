/*
 * Shows a sectioned grid of collage layout thumbnails and, when one is tapped, writes the chosen
 * photo count and layout index into AppConfig's static fields, then hands off to
 * PhotoPickerActivity. An instance initializer picks one of two data sets from
 * AppConfig.extendedGrids when the activity is constructed, so the thumbnail ids, section titles
 * and section starts exist before onCreate runs. onCreate sets up the toolbar, starts loading an
 * interstitial ad and calls setupGrid, which wraps GridAdapter in SectionGridAdapter. The click
 * listener decodes the item id against the same section boundaries, so the thumbnail order, the
 * sectionStarts values and the id bands in the listener must change together. Back and toolbar
 * navigation show the interstitial if it has loaded and leave for StartActivity once it closes;
 * otherwise they leave at once.
 */
package com.valvitix.lovephotocollage;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import unnamed.AppConfig;
import unnamed.SectionGridAdapter;

/**
 * Owns three parallel data arrays and the ad state; the arrays are filled by the instance
 * initializer at the end of the class and read by the adapter, setupGrid and, indirectly, the
 * click listener.
 */
public class GridActivity extends AppCompatActivity {

    /**
     * Caches child-view lookups per row view, so repeated getView calls on a recycled row skip
     * walking the view tree.
     */
    public static class ViewFinder {
        @SuppressWarnings("unchecked")
        public static View findCachedView(View parent, int id) {
            // The cache lives in the parent's tag, so views passed here must not carry any other
            // tag object; one of another type makes this cast throw ClassCastException.
            SparseArray<View> childViews = (SparseArray<View>) parent.getTag();
            // First lookup on a freshly inflated row: attach an empty map keyed by view id, which
            // then stays with the row across recycling.
            if (childViews == null) {
                childViews = new SparseArray<View>();
                parent.setTag(childViews);
            }
            View childView = childViews.get(id);
            // A miss, including a stored null for an id the row does not contain, falls back to
            // findViewById and records the result, so the next call for the same id on this row is
            // a single map lookup.
            if (childView == null) {
                childView = parent.findViewById(id);
                childViews.put(id, childView);
            }
            return childView;
        }
    }

    /**
     * Base adapter that draws one thumbnail per entry of thumbnailIds; SectionGridAdapter wraps it
     * and supplies the section headers between cells.
     */
    class GridAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        public GridAdapter(Context context) {
            // The inflater is fetched once from the passed context and reused by every getView
            // call.
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // One cell per thumbnail drawable: 175 in the extended set and 57 in the other, which
            // is the last section start plus the size of its band (165 + 10 and 51 + 6).
            return thumbnailIds.length;
        }

        @Override
        public Object getItem(int position) {
            // No data object backs a cell; callers learn which cell was used only through its
            // position or id.
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The id is the position in thumbnailIds, the same index space as sectionStarts, and
            // it is against these positions that the id bands in GridItemClickListener are laid
            // out.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates only when no recycled row is offered; passing parent with attachToRoot
            // false lets grid_item's layout params apply without adding the row to the grid twice.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.grid_item, parent, false);
            }
            // For a recycled row this ImageView comes straight from the tag cache filled when the
            // row was first used.
            ImageView thumb = (ImageView) ViewFinder.findCachedView(convertView, R.id.image);
            // Rebound on every call because a recycled row still shows the drawable of whichever
            // position it held last.
            thumb.setImageResource(thumbnailIds[position]);
            return convertView;
        }
    }

    /**
     * Section titles, one per entry of sectionStarts; setupGrid reads both arrays with the same
     * index, so they need equal length.
     */
    private String[] imageNames;
    /**
     * Drawable resource ids in display order; a cell's position here is the id the click listener
     * decodes into photoCount and gridIndex.
     */
    private Integer[] thumbnailIds;
    /**
     * Position in thumbnailIds at which each section begins, ascending; for example 0, 13, 27, 40,
     * 51 in the non-extended set.
     */
    private Integer[] sectionStarts;

    private GridAdapter gridAdapter;
    private GridView gridView;
    RelativeLayout layoutRoot;
    /**
     * Replaced by a new instance on every loadInterstitialAd call, so a listener set on an earlier
     * instance stays with that instance.
     */
    private InterstitialAd interstitialAd;
    /**
     * Section descriptors built by setupGrid; the list is not cleared first, so it is filled once
     * per activity instance by the single setupGrid call in onCreate.
     */
    private ArrayList<SectionGridAdapter.SectionItem> gridItems = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // With an ad ready, leaving is deferred to the ad's close callback; without one the
        // activity leaves immediately and no ad is shown.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // The listener is attached right after show(); navigation happens only inside
            // onAdClosed, so a back press with a loaded ad always shows the ad first and leaves
            // only once it is dismissed.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // A new ad instance starts loading before the activity finishes, so the field
                    // never points at an ad that has already been shown.
                    loadInterstitialAd();
                    finish();
                    Intent i = new Intent(getApplicationContext(), StartActivity.class);
                    // setFlags replaces any existing flags with CLEAR_TASK and addFlags then ORs
                    // in CLEAR_TOP and NEW_TASK; CLEAR_TASK takes effect only together with
                    // NEW_TASK, so StartActivity becomes the root of a fresh task and the
                    // activities behind it are dropped.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);

                }
            });

        } else {
            // Same exit as the ad-close path, taken when no ad has finished loading yet or loading
            // failed.
            finish();
            Intent i = new Intent(getApplicationContext(), StartActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated layout must contain the toolbar and grid ids looked up here and in
        // setupGrid, or the casts and calls on them fail.
        setContentView(R.layout.gridactivity);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Loaded before any listener is set, because both the back press and the toolbar's
        // navigation tap call isLoaded() on interstitialAd and would throw on a null field.
        loadInterstitialAd();
        toolbar.setTitle("Choose a Grid to Start");
        setSupportActionBar(toolbar);
        // The navigation icon and its listener are set after setSupportActionBar, so taps on the
        // toolbar's navigation button reach this listener directly.
        toolbar.setNavigationIcon(R.drawable.backpress_selector);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Mirrors onBackPressed, except that the StartActivity intent here carries no
                // flags, so it is pushed onto the current task instead of replacing it.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            loadInterstitialAd();
                            finish();
                            Intent gotostartadd = new Intent(getApplicationContext(), StartActivity.class);
                            startActivity(gotostartadd);

                        }
                    });

                } else {
                    finish();
                    Intent i = new Intent(getApplicationContext(), StartActivity.class);
                    startActivity(i);

                }
            }
        });


        ActionBar actionBar = getSupportActionBar();
        // assert is checked only when assertions are enabled; with them off, a layout without an
        // action bar surfaces as a NullPointerException on the next line.
        assert actionBar != null;
        // The built-in Up arrow is left off; the navigation icon and listener set on the toolbar
        // above take its place.
        actionBar.setDisplayHomeAsUpEnabled(false);
        // Elevation is applied only on API 21 (Lollipop) and above; older devices keep the
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            actionBar.setElevation(25f);
        }
        // Runs last, once the toolbar is in place; the arrays it reads were already filled by the
        // instance initializer during construction.
        setupGrid();
    }

    /**
     * Creates a new InterstitialAd bound to this activity on each call and requests an ad; loading
     * is asynchronous, so isLoaded() returns false until an ad arrives.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        // The ad unit id comes from the string resource named full and must be set before loadAd
        // is called.
        interstitialAd.setAdUnitId(getString(R.string.full));
        // A default request built with no targeting options or extras.
        AdRequest request = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(request);
    }

    private void setupGrid() {

        gridView = (GridView) findViewById(R.id.grid);
        // The base adapter supplies the thumbnail cells; the section adapter built below wraps it
        // and is what the grid actually uses.
        gridAdapter = new GridAdapter(GridActivity.this);

        // Pairs each section start with the title at the same index; in the extended set index 2
        // gives (20, "Grid Image 3"). imageNames must be at least as long as sectionStarts or this
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < sectionStarts.length; i++) {
            gridItems.add(new SectionGridAdapter.SectionItem(sectionStarts[i], imageNames[i]));
        }
        // The three resource ids name the header layout, its container view and the header view
        // that SectionGridAdapter fills with each section's title.
        SectionGridAdapter sectionAdapter = new SectionGridAdapter(this,
                gridAdapter, R.layout.grid_item_header, R.id.header_layout,
                R.id.header);

        sectionAdapter.setGridView(gridView);
        // The list is copied into an array of the right size; the zero-length argument only fixes
        // the element type.
        sectionAdapter.setSections(gridItems.toArray(new SectionGridAdapter.SectionItem[0]));
        // The grid is given the section adapter rather than gridAdapter, so header rows appear
        // between the thumbnail cells of each section.
        gridView.setAdapter(sectionAdapter);
        gridAdapter.notifyDataSetChanged();

        // Clicks go to the listener below, which receives the id the section adapter reports for
        // the tapped cell.
        gridView.setOnItemClickListener(new GridItemClickListener());
    }

    // Maps the clicked item id to a photo count and the layout index within its section.
    class GridItemClickListener implements AdapterView.OnItemClickListener {

        /**
         * Each id band starts at one of the sectionStarts values; photoCount is the band's number
         * in order and gridIndex is the id minus the band's start. Extended set: id 42 falls in
         * 20..59, so photoCount is 3 and gridIndex is 42 - 20 = 22. Non-extended set: id 42 falls
         * in 40..50, so photoCount is 4 and gridIndex is 2.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Must read the same flag value the instance initializer saw at construction; if it
            // differs, the id bands no longer match the thumbnails on screen.
            if (AppConfig.extendedGrids) {

                // The first band starts at 0, so the id is already the index within it; ids 0..9
                // give gridIndex 0..9.
                if (id < 10) {
                    AppConfig.photoCount = 1;
                    AppConfig.gridIndex = (int) id;
                } else if (id < 20) {
                    // Ids 10..19, ten layouts; each branch sets gridIndex to id - 10, so id 15
                    // gives 5.
                    AppConfig.photoCount = 2;
                    if ((int) id == 10) {
                        AppConfig.gridIndex = 0;
                    } else if ((int) id == 11) {
                        AppConfig.gridIndex = 1;
                    } else if ((int) id == 12) {
                        AppConfig.gridIndex = 2;
                    } else if ((int) id == 13) {
                        AppConfig.gridIndex = 3;
                    } else if ((int) id == 14) {
                        AppConfig.gridIndex = 4;
                    } else if ((int) id == 15) {
                        AppConfig.gridIndex = 5;
                    } else if ((int) id == 16) {
                        AppConfig.gridIndex = 6;
                    } else if ((int) id == 17) {
                        AppConfig.gridIndex = 7;
                    } else if ((int) id == 18) {
                        AppConfig.gridIndex = 8;
                    } else if ((int) id == 19) {
                        AppConfig.gridIndex = 9;
                    }

                } else if (id < 60) {
                    // Ids 20..59, forty layouts covering both the plain and round three-photo
                    // thumbnails; gridIndex is id - 20, so id 59 gives 39.
                    AppConfig.photoCount = 3;
                    if ((int) id == 20) {
                        AppConfig.gridIndex = 0;
                    } else if ((int) id == 21) {
                        AppConfig.gridIndex = 1;
                    } else if ((int) id == 22) {
                        AppConfig.gridIndex = 2;
                    } else if ((int) id == 23) {
                        AppConfig.gridIndex = 3;
                    } else if ((int) id == 24) {
                        AppConfig.gridIndex = 4;
                    } else if ((int) id == 25) {
                        AppConfig.gridIndex = 5;
                    } else if ((int) id == 26) {
                        AppConfig.gridIndex = 6;
                    } else if ((int) id == 27) {
                        AppConfig.gridIndex = 7;
                    } else if ((int) id == 28) {
                        AppConfig.gridIndex = 8;
                    } else if ((int) id == 29) {
                        AppConfig.gridIndex = 9;
                    } else if ((int) id == 30) {
                        AppConfig.gridIndex = 10;
                    } else if ((int) id == 31) {
                        AppConfig.gridIndex = 11;
                    } else if ((int) id == 32) {
                        AppConfig.gridIndex = 12;
                    } else if ((int) id == 33) {
                        AppConfig.gridIndex = 13;
                    } else if ((int) id == 34) {
                        AppConfig.gridIndex = 14;
                    } else if ((int) id == 35) {
                        AppConfig.gridIndex = 15;
                    } else if ((int) id == 36) {
                        AppConfig.gridIndex = 16;
                    } else if ((int) id == 37) {
                        AppConfig.gridIndex = 17;
                    } else if ((int) id == 38) {
                        AppConfig.gridIndex = 18;
                    } else if ((int) id == 39) {
                        AppConfig.gridIndex = 19;
                    } else if ((int) id == 40) {
                        AppConfig.gridIndex = 20;
                    } else if ((int) id == 41) {
                        AppConfig.gridIndex = 21;
                    } else if ((int) id == 42) {
                        AppConfig.gridIndex = 22;
                    } else if ((int) id == 43) {
                        AppConfig.gridIndex = 23;
                    } else if ((int) id == 44) {
                        AppConfig.gridIndex = 24;
                    } else if ((int) id == 45) {
                        AppConfig.gridIndex = 25;
                    } else if ((int) id == 46) {
                        AppConfig.gridIndex = 26;
                    } else if ((int) id == 47) {
                        AppConfig.gridIndex = 27;
                    } else if ((int) id == 48) {
                        AppConfig.gridIndex = 28;
                    } else if ((int) id == 49) {
                        AppConfig.gridIndex = 29;
                    } else if ((int) id == 50) {
                        AppConfig.gridIndex = 30;
                    } else if ((int) id == 51) {
                        AppConfig.gridIndex = 31;
                    } else if ((int) id == 52) {
                        AppConfig.gridIndex = 32;
                    } else if ((int) id == 53) {
                        AppConfig.gridIndex = 33;
                    } else if ((int) id == 54) {
                        AppConfig.gridIndex = 34;
                    } else if ((int) id == 55) {
                        AppConfig.gridIndex = 35;
                    } else if ((int) id == 56) {
                        AppConfig.gridIndex = 36;
                    } else if ((int) id == 57) {
                        AppConfig.gridIndex = 37;
                    } else if ((int) id == 58) {
                        AppConfig.gridIndex = 38;
                    } else if ((int) id == 59) {
                        AppConfig.gridIndex = 39;
                    }

                } else if (id < 90) {
                    // Ids 60..89, thirty layouts; gridIndex is id - 60, so id 75 gives 15.
                    AppConfig.photoCount = 4;
                    if ((int) id == 60) {
                        AppConfig.gridIndex = 0;
                    } else if ((int) id == 61) {
                        AppConfig.gridIndex = 1;
                    } else if ((int) id == 62) {
                        AppConfig.gridIndex = 2;
                    } else if ((int) id == 63) {
                        AppConfig.gridIndex = 3;
                    } else if ((int) id == 64) {
                        AppConfig.gridIndex = 4;
                    } else if ((int) id == 65) {
                        AppConfig.gridIndex = 5;
                    } else if ((int) id == 66) {
                        AppConfig.gridIndex = 6;
                    } else if ((int) id == 67) {
                        AppConfig.gridIndex = 7;
                    } else if ((int) id == 68) {
                        AppConfig.gridIndex = 8;
                    } else if ((int) id == 69) {
                        AppConfig.gridIndex = 9;
                    } else if ((int) id == 70) {
                        AppConfig.gridIndex = 10;
                    } else if ((int) id == 71) {
                        AppConfig.gridIndex = 11;
                    } else if ((int) id == 72) {
                        AppConfig.gridIndex = 12;
                    } else if ((int) id == 73) {
                        AppConfig.gridIndex = 13;
                    } else if ((int) id == 74) {
                        AppConfig.gridIndex = 14;
                    } else if ((int) id == 75) {
                        AppConfig.gridIndex = 15;
                    } else if ((int) id == 76) {
                        AppConfig.gridIndex = 16;
                    } else if ((int) id == 77) {
                        AppConfig.gridIndex = 17;
                    } else if ((int) id == 78) {
                        AppConfig.gridIndex = 18;
                    } else if ((int) id == 79) {
                        AppConfig.gridIndex = 19;
                    } else if ((int) id == 80) {
                        AppConfig.gridIndex = 20;
                    } else if ((int) id == 81) {
                        AppConfig.gridIndex = 21;
                    } else if ((int) id == 82) {
                        AppConfig.gridIndex = 22;
                    } else if ((int) id == 83) {
                        AppConfig.gridIndex = 23;
                    } else if ((int) id == 84) {
                        AppConfig.gridIndex = 24;
                    } else if ((int) id == 85) {
                        AppConfig.gridIndex = 25;
                    } else if ((int) id == 86) {
                        AppConfig.gridIndex = 26;
                    } else if ((int) id == 87) {
                        AppConfig.gridIndex = 27;
                    } else if ((int) id == 88) {
                        AppConfig.gridIndex = 28;
                    } else if ((int) id == 89) {
                        AppConfig.gridIndex = 29;

                    }
                } else if (id < 130) {
                    // Ids 90..129, forty layouts; gridIndex is id - 90, so id 129 gives 39.
                    AppConfig.photoCount = 5;
                    if ((int) id == 90) {
                        AppConfig.gridIndex = 0;
                    } else if ((int) id == 91) {
                        AppConfig.gridIndex = 1;
                    } else if ((int) id == 92) {
                        AppConfig.gridIndex = 2;
                    } else if ((int) id == 93) {
                        AppConfig.gridIndex = 3;
                    } else if ((int) id == 94) {
                        AppConfig.gridIndex = 4;
                    } else if ((int) id == 95) {
                        AppConfig.gridIndex = 5;
                    } else if ((int) id == 96) {
                        AppConfig.gridIndex = 6;
                    } else if ((int) id == 97) {
                        AppConfig.gridIndex = 7;
                    } else if ((int) id == 98) {
                        AppConfig.gridIndex = 8;
                    } else if ((int) id == 99) {
                        AppConfig.gridIndex = 9;
                    } else if ((int) id == 100) {
                        AppConfig.gridIndex = 10;
                    } else if ((int) id == 101) {
                        AppConfig.gridIndex = 11;
                    } else if ((int) id == 102) {
                        AppConfig.gridIndex = 12;
                    } else if ((int) id == 103) {
                        AppConfig.gridIndex = 13;
                    } else if ((int) id == 104) {
                        AppConfig.gridIndex = 14;
                    } else if ((int) id == 105) {
                        AppConfig.gridIndex = 15;
                    } else if ((int) id == 106) {
                        AppConfig.gridIndex = 16;
                    } else if ((int) id == 107) {
                        AppConfig.gridIndex = 17;
                    } else if ((int) id == 108) {
                        AppConfig.gridIndex = 18;
                    } else if ((int) id == 109) {
                        AppConfig.gridIndex = 19;
                    } else if ((int) id == 110) {
                        AppConfig.gridIndex = 20;
                    } else if ((int) id == 111) {
                        AppConfig.gridIndex = 21;
                    } else if ((int) id == 112) {
                        AppConfig.gridIndex = 22;
                    } else if ((int) id == 113) {
                        AppConfig.gridIndex = 23;
                    } else if ((int) id == 114) {
                        AppConfig.gridIndex = 24;
                    } else if ((int) id == 115) {
                        AppConfig.gridIndex = 25;
                    } else if ((int) id == 116) {
                        AppConfig.gridIndex = 26;
                    } else if ((int) id == 117) {
                        AppConfig.gridIndex = 27;
                    } else if ((int) id == 118) {
                        AppConfig.gridIndex = 28;
                    } else if ((int) id == 119) {
                        AppConfig.gridIndex = 29;
                    } else if ((int) id == 120) {
                        AppConfig.gridIndex = 30;
                    } else if ((int) id == 121) {
                        AppConfig.gridIndex = 31;
                    } else if ((int) id == 122) {
                        AppConfig.gridIndex = 32;
                    } else if ((int) id == 123) {
                        AppConfig.gridIndex = 33;
                    } else if ((int) id == 124) {
                        AppConfig.gridIndex = 34;
                    } else if ((int) id == 125) {
                        AppConfig.gridIndex = 35;
                    } else if ((int) id == 126) {
                        AppConfig.gridIndex = 36;
                    } else if ((int) id == 127) {
                        AppConfig.gridIndex = 37;
                    } else if ((int) id == 128) {
                        AppConfig.gridIndex = 38;
                    } else if ((int) id == 129) {
                        AppConfig.gridIndex = 39;
                    }
                } else if (id < 155) {
                    // Ids 130..154, twenty-five layouts; gridIndex is id - 130, so id 154 gives
                    // 24.
                    AppConfig.photoCount = 6;
                    if ((int) id == 130) {
                        AppConfig.gridIndex = 0;
                    } else if ((int) id == 131) {
                        AppConfig.gridIndex = 1;
                    } else if ((int) id == 132) {
                        AppConfig.gridIndex = 2;
                    } else if ((int) id == 133) {
                        AppConfig.gridIndex = 3;
                    } else if ((int) id == 134) {
                        AppConfig.gridIndex = 4;
                    } else if ((int) id == 135) {
                        AppConfig.gridIndex = 5;
                    } else if ((int) id == 136) {
                        AppConfig.gridIndex = 6;
                    } else if ((int) id == 137) {
                        AppConfig.gridIndex = 7;
                    } else if ((int) id == 138) {
                        AppConfig.gridIndex = 8;
                    } else if ((int) id == 139) {
                        AppConfig.gridIndex = 9;
                    } else if ((int) id == 140) {
                        AppConfig.gridIndex = 10;
                    } else if ((int) id == 141) {
                        AppConfig.gridIndex = 11;
                    } else if ((int) id == 142) {
                        AppConfig.gridIndex = 12;
                    } else if ((int) id == 143) {
                        AppConfig.gridIndex = 13;
                    } else if ((int) id == 144) {
                        AppConfig.gridIndex = 14;
                    } else if ((int) id == 145) {
                        AppConfig.gridIndex = 15;
                    } else if ((int) id == 146) {
                        AppConfig.gridIndex = 16;
                    } else if ((int) id == 147) {
                        AppConfig.gridIndex = 17;
                    } else if ((int) id == 148) {
                        AppConfig.gridIndex = 18;
                    } else if ((int) id == 149) {
                        AppConfig.gridIndex = 19;
                    } else if ((int) id == 150) {
                        AppConfig.gridIndex = 20;
                    } else if ((int) id == 151) {
                        AppConfig.gridIndex = 21;
                    } else if ((int) id == 152) {
                        AppConfig.gridIndex = 22;
                    } else if ((int) id == 153) {
                        AppConfig.gridIndex = 23;
                    } else if ((int) id == 154) {
                        AppConfig.gridIndex = 24;
                    }
                } else if (id < 165) {
                    // Ids 155..164, ten layouts; gridIndex is id - 155.
                    AppConfig.photoCount = 7;
                    if ((int) id == 155) {
                        AppConfig.gridIndex = 0;
                    } else if ((int) id == 156) {
                        AppConfig.gridIndex = 1;
                    } else if ((int) id == 157) {
                        AppConfig.gridIndex = 2;
                    } else if ((int) id == 158) {
                        AppConfig.gridIndex = 3;
                    } else if ((int) id == 159) {
                        AppConfig.gridIndex = 4;
                    } else if ((int) id == 160) {
                        AppConfig.gridIndex = 5;
                    } else if ((int) id == 161) {
                        AppConfig.gridIndex = 6;
                    } else if ((int) id == 162) {
                        AppConfig.gridIndex = 7;
                    } else if ((int) id == 163) {
                        AppConfig.gridIndex = 8;
                    } else if ((int) id == 164) {
                        AppConfig.gridIndex = 9;
                    }
                } else if (id < 175) {
                    // Ids 165..174, ten layouts; gridIndex is id - 165. An id of 175 or more
                    // matches no branch and leaves photoCount and gridIndex at whatever they held
                    // before.
                    AppConfig.photoCount = 8;
                    if ((int) id == 165) {
                        AppConfig.gridIndex = 0;
                    } else if ((int) id == 166) {
                        AppConfig.gridIndex = 1;
                    } else if ((int) id == 167) {
                        AppConfig.gridIndex = 2;
                    } else if ((int) id == 168) {
                        AppConfig.gridIndex = 3;
                    } else if ((int) id == 169) {
                        AppConfig.gridIndex = 4;
                    } else if ((int) id == 170) {
                        AppConfig.gridIndex = 5;
                    } else if ((int) id == 171) {
                        AppConfig.gridIndex = 6;
                    } else if ((int) id == 172) {
                        AppConfig.gridIndex = 7;
                    } else if ((int) id == 173) {
                        AppConfig.gridIndex = 8;
                    } else if ((int) id == 174) {
                        AppConfig.gridIndex = 9;
                    }

                }

                // The intent carries no extras; the choice travels only in the static AppConfig
                // fields set above, so they must be written before this start.
                final Intent i = new Intent(GridActivity.this, PhotoPickerActivity.class);
                // CLEAR_TOP removes any activities above an existing PhotoPickerActivity in the
                // task before showing it; finish() then takes this grid off the stack.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();


            } else {


                // Non-extended bands: 0..12, 13..26, 27..39, 40..50 and 51..56, one per section
                // start and photo counts 1 to 5; ids 0..12 are already the index in the first
                // band.
                if (id < 13) {
                    AppConfig.photoCount = 1;
                    AppConfig.gridIndex = (int) id;
                } else if (id < 27) {
                    // Ids 13..26, fourteen layouts; gridIndex is id - 13, so id 26 gives 13.
                    AppConfig.photoCount = 2;
                    if ((int) id == 13) {
                        AppConfig.gridIndex = 0;
                    } else if ((int) id == 14) {
                        AppConfig.gridIndex = 1;
                    } else if ((int) id == 15) {
                        AppConfig.gridIndex = 2;
                    } else if ((int) id == 16) {
                        AppConfig.gridIndex = 3;
                    } else if ((int) id == 17) {
                        AppConfig.gridIndex = 4;
                    } else if ((int) id == 18) {
                        AppConfig.gridIndex = 5;
                    } else if ((int) id == 19) {
                        AppConfig.gridIndex = 6;
                    } else if ((int) id == 20) {
                        AppConfig.gridIndex = 7;
                    } else if ((int) id == 21) {
                        AppConfig.gridIndex = 8;
                    } else if ((int) id == 22) {
                        AppConfig.gridIndex = 9;
                    } else if ((int) id == 23) {
                        AppConfig.gridIndex = 10;
                    } else if ((int) id == 24) {
                        AppConfig.gridIndex = 11;
                    } else if ((int) id == 25) {
                        AppConfig.gridIndex = 12;
                    } else if ((int) id == 26) {
                        AppConfig.gridIndex = 13;
                    }

                } else if (id < 40) {
                    // Ids 27..39, thirteen layouts; gridIndex is id - 27, so id 30 gives 3.
                    AppConfig.photoCount = 3;
                    if ((int) id == 27) {
                        AppConfig.gridIndex = 0;
                    } else if ((int) id == 28) {
                        AppConfig.gridIndex = 1;
                    } else if ((int) id == 29) {
                        AppConfig.gridIndex = 2;
                    } else if ((int) id == 30) {
                        AppConfig.gridIndex = 3;
                    } else if ((int) id == 31) {
                        AppConfig.gridIndex = 4;
                    } else if ((int) id == 32) {
                        AppConfig.gridIndex = 5;
                    } else if ((int) id == 33) {
                        AppConfig.gridIndex = 6;
                    } else if ((int) id == 34) {
                        AppConfig.gridIndex = 7;
                    } else if ((int) id == 35) {
                        AppConfig.gridIndex = 8;
                    } else if ((int) id == 36) {
                        AppConfig.gridIndex = 9;
                    } else if ((int) id == 37) {
                        AppConfig.gridIndex = 10;
                    } else if ((int) id == 38) {
                        AppConfig.gridIndex = 11;
                    } else if ((int) id == 39) {
                        AppConfig.gridIndex = 12;
                    }

                } else if (id < 51) {
                    // Ids 40..50, eleven layouts; gridIndex is id - 40.
                    AppConfig.photoCount = 4;
                    if ((int) id == 40) {
                        AppConfig.gridIndex = 0;
                    } else if ((int) id == 41) {
                        AppConfig.gridIndex = 1;
                    } else if ((int) id == 42) {
                        AppConfig.gridIndex = 2;
                    } else if ((int) id == 43) {
                        AppConfig.gridIndex = 3;
                    } else if ((int) id == 44) {
                        AppConfig.gridIndex = 4;
                    } else if ((int) id == 45) {
                        AppConfig.gridIndex = 5;
                    } else if ((int) id == 46) {
                        AppConfig.gridIndex = 6;
                    } else if ((int) id == 47) {
                        AppConfig.gridIndex = 7;
                    } else if ((int) id == 48) {
                        AppConfig.gridIndex = 8;
                    } else if ((int) id == 49) {
                        AppConfig.gridIndex = 9;
                    } else if ((int) id == 50) {
                        AppConfig.gridIndex = 10;
                    }


                } else if (id < 57) {
                    // Ids 51..56, six layouts; gridIndex is id - 51. Ids from 57 upward match no
                    // branch and leave the previous values in place.
                    AppConfig.photoCount = 5;
                    if ((int) id == 51) {
                        AppConfig.gridIndex = 0;
                    } else if ((int) id == 52) {
                        AppConfig.gridIndex = 1;
                    } else if ((int) id == 53) {
                        AppConfig.gridIndex = 2;
                    } else if ((int) id == 54) {
                        AppConfig.gridIndex = 3;
                    } else if ((int) id == 55) {
                        AppConfig.gridIndex = 4;
                    } else if ((int) id == 56) {
                        AppConfig.gridIndex = 5;
                    }

                }


                // Same handoff as the extended branch: static fields carry the choice and this
                // activity finishes after starting the picker.
                final Intent i = new Intent(GridActivity.this, PhotoPickerActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();

            }


        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu items show in the action bar or overflow.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            // The home item opens PhotoPickerActivity with CLEAR_TOP and closes this screen;
            // returning true here stops the super call from handling it again.
            final Intent i = new Intent(this, PhotoPickerActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
            return true;
        } else if (item.getItemId() == R.id.shareapp) {

            // The shared text is shareText followed directly by appUrl, with no separator inserted
            // between them.
            String shareBody = AppConfig.shareText + AppConfig.appUrl;
            // Started directly without a chooser; the text is carried in EXTRA_TEXT with a
            // text/plain type so any app that accepts plain text can receive it.
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(sharingIntent);

        } else if (item.getItemId() == R.id.moreapp) {
            try {
                // Opens moreAppsUrl in whatever app handles ACTION_VIEW for that address; when
                // none is installed, the catch below shows a toast instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.moreAppsUrl)));
            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(getApplicationContext(), " unable to find market app",
                        Toast.LENGTH_LONG).show();
            }
        } else if (item.getItemId() == R.id.rateus) {
            try {
                // Rating opens appUrl, the same address appended to the shared text.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.appUrl)));
            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(getApplicationContext(), " unable to find market app",
                        Toast.LENGTH_LONG).show();
            }
        } else if (item.getItemId() == R.id.pp) {

            try {
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.privacyPolicyUrl));
                // Verify the intent will resolve to at least one activity
                if (in.resolveActivity(getPackageManager()) != null) {
                    startActivity(in);
                }
            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(getApplicationContext(), " unable to find market app",
                        Toast.LENGTH_LONG).show();
            }

        }

        // Every branch except home falls through to here, so the superclass also sees the share,
        // more apps, rate and privacy items.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Clears view and data references after super.onDestroy; the arrays are not rebuilt, so
        // this instance must not bind or click the grid again afterwards.
        super.onDestroy();
        layoutRoot = null;
        gridView = null;
        gridAdapter = null;
        imageNames = null;
        sectionStarts = null;
        thumbnailIds = null;

    }

    {

        // Instance initializer: runs during construction, before onCreate, and chooses the data
        // set from the value of AppConfig.extendedGrids at that moment.
        if (AppConfig.extendedGrids) {
            // 175 drawables whose run boundaries fall on the sectionStarts values: 10 from 0, 10
            // from 10, 10 plus 30 from 20, 30 from 60, 10 plus 30 from 90, 10 plus 15 from 130, 10
            // from 155 and 10 from 165.
            thumbnailIds = new Integer[]{
                    R.drawable.one101,
                    R.drawable.one201,
                    R.drawable.one301,
                    R.drawable.one401,
                    R.drawable.one501,
                    R.drawable.one601,
                    R.drawable.one701,
                    R.drawable.one801,
                    R.drawable.one901,
                    R.drawable.one1001,
                    R.drawable.two101,
                    R.drawable.two201,
                    R.drawable.two301,
                    R.drawable.two401,
                    R.drawable.two501,
                    R.drawable.two601,
                    R.drawable.two701,
                    R.drawable.two801,
                    R.drawable.two901,
                    R.drawable.two1001,
                    R.drawable.three101,
                    R.drawable.three201,
                    R.drawable.three301,
                    R.drawable.three401,
                    R.drawable.three501,
                    R.drawable.three601,
                    R.drawable.three701,
                    R.drawable.three801,
                    R.drawable.three901,
                    R.drawable.three1001,
                    R.drawable.round_3_101,
                    R.drawable.round_3_201,
                    R.drawable.round_3_301,
                    R.drawable.round_3_401,
                    R.drawable.round_3_501,
                    R.drawable.round_3_601,
                    R.drawable.round_3_701,
                    R.drawable.round_3_801,
                    R.drawable.round_3_901,
                    R.drawable.round_3_1001,
                    R.drawable.round_3_1101,
                    R.drawable.round_3_1201,
                    R.drawable.round_3_1301,
                    R.drawable.round_3_1401,
                    R.drawable.round_3_1501,
                    R.drawable.round_3_1601,
                    R.drawable.round_3_1701,
                    R.drawable.round_3_1801,
                    R.drawable.round_3_1901,
                    R.drawable.round_3_2001,
                    R.drawable.round_3_2101,
                    R.drawable.round_3_2201,
                    R.drawable.round_3_2301,
                    R.drawable.round_3_2401,
                    R.drawable.round_3_2501,
                    R.drawable.round_3_2601,
                    R.drawable.round_3_2701,
                    R.drawable.round_3_2801,
                    R.drawable.round_3_2901,
                    R.drawable.round_3_3001,
                    R.drawable.round_4_101,
                    R.drawable.round_4_201,
                    R.drawable.round_4_301,
                    R.drawable.round_4_401,
                    R.drawable.round_4_501,
                    R.drawable.round_4_601,
                    R.drawable.round_4_701,
                    R.drawable.round_4_801,
                    R.drawable.round_4_901,
                    R.drawable.round_4_1001,
                    R.drawable.round_4_1101,
                    R.drawable.round_4_1201,
                    R.drawable.round_4_1301,
                    R.drawable.round_4_1401,
                    R.drawable.round_4_1501,
                    R.drawable.round_4_1601,
                    R.drawable.round_4_1701,
                    R.drawable.round_4_1801,
                    R.drawable.round_4_1901,
                    R.drawable.round_4_2001,
                    R.drawable.round_4_2101,
                    R.drawable.round_4_2201,
                    R.drawable.round_4_2301,
                    R.drawable.round_4_2401,
                    R.drawable.round_4_2501,
                    R.drawable.round_4_2601,
                    R.drawable.round_4_2701,
                    R.drawable.round_4_2801,
                    R.drawable.round_4_2901,
                    R.drawable.round_4_3001,
                    R.drawable.five101,
                    R.drawable.five201,
                    R.drawable.five301,
                    R.drawable.five401,
                    R.drawable.five501,
                    R.drawable.five601,
                    R.drawable.five701,
                    R.drawable.five801,
                    R.drawable.five901,
                    R.drawable.five1001,
                    R.drawable.round_5_101,
                    R.drawable.round_5_201,
                    R.drawable.round_5_301,
                    R.drawable.round_5_401,
                    R.drawable.round_5_501,
                    R.drawable.round_5_601,
                    R.drawable.round_5_701,
                    R.drawable.round_5_801,
                    R.drawable.round_5_901,
                    R.drawable.round_5_1001,
                    R.drawable.round_5_1101,
                    R.drawable.round_5_1201,
                    R.drawable.round_5_1301,
                    R.drawable.round_5_1401,
                    R.drawable.round_5_1501,
                    R.drawable.round_5_1601,
                    R.drawable.round_5_1701,
                    R.drawable.round_5_1801,
                    R.drawable.round_5_1901,
                    R.drawable.round_5_2001,
                    R.drawable.round_5_2101,
                    R.drawable.round_5_2201,
                    R.drawable.round_5_2301,
                    R.drawable.round_5_2401,
                    R.drawable.round_5_2501,
                    R.drawable.round_5_2601,
                    R.drawable.round_5_2701,
                    R.drawable.round_5_2801,
                    R.drawable.round_5_2901,
                    R.drawable.round_5_3001,
                    R.drawable.six101,
                    R.drawable.six201,
                    R.drawable.six301,
                    R.drawable.six401,
                    R.drawable.six501,
                    R.drawable.six601,
                    R.drawable.six701,
                    R.drawable.six801,
                    R.drawable.six901,
                    R.drawable.six1001,
                    R.drawable.round_6_101,
                    R.drawable.round_6_201,
                    R.drawable.round_6_301,
                    R.drawable.round_6_401,
                    R.drawable.round_6_501,
                    R.drawable.round_6_601,
                    R.drawable.round_6_701,
                    R.drawable.round_6_801,
                    R.drawable.round_6_901,
                    R.drawable.round_6_1001,
                    R.drawable.round_6_1101,
                    R.drawable.round_6_1201,
                    R.drawable.round_6_1301,
                    R.drawable.round_6_1401,
                    R.drawable.round_6_1501,
                    R.drawable.seven101,
                    R.drawable.seven201,
                    R.drawable.seven301,
                    R.drawable.seven401,
                    R.drawable.seven501,
                    R.drawable.seven601,
                    R.drawable.seven701,
                    R.drawable.seven801,
                    R.drawable.seven901,
                    R.drawable.seven1001,
                    R.drawable.eight101,
                    R.drawable.eight201,
                    R.drawable.eight301,
                    R.drawable.eight401,
                    R.drawable.eight501,
                    R.drawable.eight601,
                    R.drawable.eight701,
                    R.drawable.eight801,
                    R.drawable.eight901,
                    R.drawable.eight1001

            };

            // Eight titles, one for each section start below, read by index in setupGrid.
            imageNames = new String[]{
                    "Grid Image 1",
                    "Grid Image 2",
                    "Grid Image 3",
                    "Grid Image 4",
                    "Grid Image 5",
                    "Grid Image 6",
                    "Grid Image 7",
                    "Grid Image 8"
            };
            // Ascending band starts; each value is the first id of a band in the extended branch
            // of GridItemClickListener and must stay in step with it.
            sectionStarts = new Integer[]{
                    0,
                    10,
                    20,
                    60,
                    90,
                    130,
                    155,
                    165,

            };


        } else {

            // 57 drawables in five runs of 13, 14, 13, 11 and 6, which start at positions 0, 13,
            // 27, 40 and 51.
            thumbnailIds = new Integer[]{
                    R.drawable.preview01,
                    R.drawable.preview02,
                    R.drawable.preview03,
                    R.drawable.preview04,
                    R.drawable.preview05,
                    R.drawable.preview06,
                    R.drawable.preview07,
                    R.drawable.preview08,
                    R.drawable.preview09,
                    R.drawable.preview010,
                    R.drawable.thumb1,
                    R.drawable.poster5,
                    R.drawable.one22,
                    R.drawable.preview11,
                    R.drawable.preview12,
                    R.drawable.preview13,
                    R.drawable.preview14,
                    R.drawable.preview15,
                    R.drawable.preview16,
                    R.drawable.preview17,
                    R.drawable.preview18,
                    R.drawable.preview19,
                    R.drawable.preview111,
                    R.drawable.preview1111,
                    R.drawable.thumb14,
                    R.drawable.poster8,
                    R.drawable.two55,
                    R.drawable.preview30,
                    R.drawable.prev3_2,
                    R.drawable.preview31,
                    R.drawable.preview32,
                    R.drawable.prev3_5,
                    R.drawable.prev3_6,
                    R.drawable.prev3_7,
                    R.drawable.preview33,
                    R.drawable.preview34,
                    R.drawable.prev3_10,
                    R.drawable.thumb19,
                    R.drawable.poster13,
                    R.drawable.three11,
                    R.drawable.prev4_1,
                    R.drawable.preview40,
                    R.drawable.preview41,
                    R.drawable.prev4_5,
                    R.drawable.prev4_6,
                    R.drawable.preview42,
                    R.drawable.preview43,
                    R.drawable.preview44,
                    R.drawable.thumb24,
                    R.drawable.poster18,
                    R.drawable.round_44_1,
                    R.drawable.preview50,
                    R.drawable.preview51,
                    R.drawable.preview52,
                    R.drawable.prev5_4,
                    R.drawable.prev5_5,
                    R.drawable.prev5_6,
            };

            // Five titles, one per section start below.
            imageNames = new String[]{
                    "Grid Image 1",
                    "Grid Image 2",
                    "Grid Image 3",
                    "Grid Image 4",
                    "Grid Image 5"
            };
            // These starts are the lower bounds of the non-extended id bands in
            // GridItemClickListener; moving one requires moving the matching band there.
            sectionStarts = new Integer[]{
                    0,
                    13,
                    27,
                    40,
                    51
            };


        }
    }

}
