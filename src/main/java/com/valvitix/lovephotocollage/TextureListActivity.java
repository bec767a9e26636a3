/*
 * Shows a grid of texture thumbnails and returns the tapped one to the screen that launched it.
 * onCreate loads an ad, styles the title, builds the list of drawable IDs with textureCatalogue,
 * stores it in the static textureIds and hands that same list to TextureAdapter, which draws one
 * thumbnail per entry. onItemClick looks up textureIds by the tapped position, so the grid and the
 * lookup must share one list. On a positive ID it saves the position in preferences, clears
 * AppConfig.textureSelectionPending and finishes with the position as its result.
 */
package com.valvitix.lovephotocollage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.valvitix.lovephotocollage.utilsFiles.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;

public class TextureListActivity extends Activity implements
        AdapterView.OnItemClickListener {

    /**
     * Public and static, so it outlives this activity and can be read from elsewhere. Each
     * onCreate replaces it with a fresh list, and onItemClick indexes it with grid positions.
     */
    public static List<Integer> textureIds;
    TextView selectFrameLabel;
    TextView backgroundLabel;
    private GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_texture_selector);


        // findViewById returns null when the layout has no adView, and the loadAd call would then
        // throw. The request is built with no extra options.
        NativeExpressAdView mAdView = (NativeExpressAdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Typeface typeFace = Typeface.createFromAsset(getAssets(), AppConfig.fontPath);
        selectFrameLabel =(TextView) findViewById(R.id.SelectFrame);
        backgroundLabel = (TextView) findViewById(R.id.tvBackGround4);
        selectFrameLabel.setTypeface(typeFace);

        // The title text depends on the same flag the other grid screens here use to choose their
        // image sets. These strings are literals, not resources.
        if (AppConfig.useAlternateAssets)
            selectFrameLabel.setText("Select Texture");
        else
            selectFrameLabel.setText("Select Background");


        gridView = (GridView) findViewById(R.id.gv);
        gridView.setOnItemClickListener(this);

        // The static field is assigned before the adapter is built from it, so the grid and
        // onItemClick read the same list object.
        textureIds = textureCatalogue();
        gridView.setAdapter(new TextureAdapter(this, textureIds));
    }

    /**
     * Returns a new list of 51 drawable IDs. Index 0 is the none entry and indices 1 to 50 are the
     * textures in numeric order. The position, not the ID, is what gets returned and saved, so
     * inserting or reordering entries changes what a stored position means. For example, a saved 3
     * refers to textuares3 only while this order holds.
     */
    static List<Integer> textureCatalogue() {
        List<Integer> textureIds = new ArrayList<Integer>();
        textureIds.add(R.drawable.none);
        textureIds.add(R.drawable.textuares1);
        textureIds.add(R.drawable.textuares2);
        textureIds.add(R.drawable.textuares3);
        textureIds.add(R.drawable.textuares4);
        textureIds.add(R.drawable.textuares5);
        textureIds.add(R.drawable.textuares6);
        textureIds.add(R.drawable.textuares7);
        textureIds.add(R.drawable.textuares8);
        textureIds.add(R.drawable.textuares9);
        textureIds.add(R.drawable.textuares10);
        textureIds.add(R.drawable.textuares11);
        textureIds.add(R.drawable.textuares12);
        textureIds.add(R.drawable.textuares13);
        textureIds.add(R.drawable.textuares14);
        textureIds.add(R.drawable.textuares15);
        textureIds.add(R.drawable.textuares16);
        textureIds.add(R.drawable.textuares17);
        textureIds.add(R.drawable.textuares18);
        textureIds.add(R.drawable.textuares19);
        textureIds.add(R.drawable.textuares20);
        textureIds.add(R.drawable.textuares21);
        textureIds.add(R.drawable.textuares22);
        textureIds.add(R.drawable.textuares23);
        textureIds.add(R.drawable.textuares24);
        textureIds.add(R.drawable.textuares25);
        textureIds.add(R.drawable.textuares26);
        textureIds.add(R.drawable.textuares27);
        textureIds.add(R.drawable.textuares28);
        textureIds.add(R.drawable.textuares29);
        textureIds.add(R.drawable.textuares30);
        textureIds.add(R.drawable.textuares31);
        textureIds.add(R.drawable.textuares32);
        textureIds.add(R.drawable.textuares33);
        textureIds.add(R.drawable.textuares34);
        textureIds.add(R.drawable.textuares35);
        textureIds.add(R.drawable.textuares36);
        textureIds.add(R.drawable.textuares37);
        textureIds.add(R.drawable.textuares38);
        textureIds.add(R.drawable.textuares39);
        textureIds.add(R.drawable.textuares40);
        textureIds.add(R.drawable.textuares41);
        textureIds.add(R.drawable.textuares42);
        textureIds.add(R.drawable.textuares43);
        textureIds.add(R.drawable.textuares44);
        textureIds.add(R.drawable.textuares45);
        textureIds.add(R.drawable.textuares46);
        textureIds.add(R.drawable.textuares47);
        textureIds.add(R.drawable.textuares48);
        textureIds.add(R.drawable.textuares49);
        textureIds.add(R.drawable.textuares50);
        return textureIds;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Unboxes the Integer at the tapped position. The position comes from an adapter built on
        // this same list, so it lies between 0 and 50.
        int textureId = textureIds.get(position);
        Log.e("CALL", "Res1 :- " + textureId);
        // Only a positive ID produces a result. Otherwise the tap is ignored, nothing is saved,
        // and the screen stays open.
        if (textureId > 0) {
            // Reuses the launching intent, so any extras the caller sent come back together with
            // res.
            Intent resultIntent = getIntent();
            // The result is the grid position, not the drawable ID, so the caller must map it
            // through the same ordering. For example, position 0 is the none entry.
            resultIntent.putExtra("res", position);
            // The position is stored as its decimal string, for example "12".
            PreferenceManager.setTexturePosition(String.valueOf(position));
            setResult(RESULT_OK, resultIntent);
            // This flag is cleared only on a successful pick. When a tap is ignored or the user
            // backs out, it keeps its earlier value.
            AppConfig.textureSelectionPending = false;
            finish();
        }
    }

    /**
     * Feeds the grid one image cell per resource ID. It holds the caller's list by reference, not
     * a copy.
     */
    static class TextureAdapter extends BaseAdapter {
        private Context context;
        private List<Integer> resourceIds;

        public TextureAdapter(Context context, List<Integer> resourceIds) {
            this.context = context;
            this.resourceIds = resourceIds;
        }

        @Override
        public int getCount() {
            return resourceIds.size();
        }

        public Integer getResourceId(int position) {
            return resourceIds.get(position);
        }

        @Override
        public Object getItem(int i) {
            return getResourceId(i);
        }

        @Override
        public long getItemId(int i) {
            // The row ID is the position itself, because the list carries no separate stable IDs.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Reuses the view the grid passes back when there is one and inflates a new cell only
            // when it is null. Either way the image is set below, so a recycled cell never keeps
            // its old thumbnail.
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.item_stickers, null);
            }
            ImageView ivResource = (ImageView) view.findViewById(R.id.iv_sticker);
            int resourceId = getResourceId(i);
            ivResource.setImageResource(resourceId);
            return view;
        }
    }

}
