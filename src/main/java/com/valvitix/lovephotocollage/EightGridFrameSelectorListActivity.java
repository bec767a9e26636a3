/*
 * Lists the eight-photo frame designs in a grid under a banner ad and returns the tapped position
 * to the caller through the "res" extra. onCreate loads the ad, styles the title, fills a fixed
 * list of ten drawables and hands it to ImageAdapter; onItemClick sends the result and finishes.
 */
package com.valvitix.lovephotocollage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;

public class EightGridFrameSelectorListActivity extends Activity implements AdapterView.OnItemClickListener {
    TextView titleView;
    private GridView gridView;
	private List<Integer> items;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.activity_frame_selector);
		
		gridView = (GridView)findViewById(R.id.gv);
		
		NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.adView);
		// The ad view comes from the shared selector layout and is loaded with a plain request
		// that carries no extra parameters.
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		adView.loadAd(adRequest);
        Typeface typeface = Typeface.createFromAsset(getAssets(), AppConfig.fontPath);
        titleView= (TextView)findViewById(R.id.SelectFrame);
        titleView.setTypeface(typeface);
        titleView.setText(R.string.SelectOneGridFrame);
		gridView.setOnItemClickListener(this);
		
		// Insertion order defines the returned index: position 0 is eight101 and 9 is eight1001,
		// so tapping the third cell sends res=2, which means eight301.
		items = new ArrayList<>();
		
		items.add(R.drawable.eight101);
		items.add(R.drawable.eight201);
		items.add(R.drawable.eight301);
		items.add(R.drawable.eight401);
		items.add(R.drawable.eight501);
		items.add(R.drawable.eight601);
		items.add(R.drawable.eight701);
		items.add(R.drawable.eight801);
		items.add(R.drawable.eight901);
		items.add(R.drawable.eight1001);
		
		
		gridView.setAdapter(new ImageAdapter(this, items));
	}

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Returning the launching intent keeps the caller's own extras alongside the chosen
		// position.
		Intent intent = getIntent();
		intent.putExtra("res", position);
		setResult(RESULT_OK, intent);
		finish();
	}
	
	 /**
	  * Maps grid positions to drawable ids. Item ids are simply the positions, and getItem returns
	  * the boxed drawable id.
	  */
	 static class ImageAdapter extends BaseAdapter {
			private Context context;
			private List<Integer> items;
			
			@Override
			public Object getItem(int position) {
				return getDrawableId(position);
			}

			public ImageAdapter(Context context, List<Integer> drawableIds) {
				this.context = context;
				this.items = drawableIds;
			}

			@Override
			public int getCount() {
				return items.size();
			}

			public Integer getDrawableId(int position) {
				return items.get(position);
			}

			@Override
			public long getItemId(int position) {
                return position;
            }

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					convertView = LayoutInflater.from(context).inflate(R.layout.item_stickers, null);
				}
				((ImageView) convertView.findViewById(R.id.iv_sticker)).setImageResource(getDrawableId(position));
				return convertView;
			}
		}
}
