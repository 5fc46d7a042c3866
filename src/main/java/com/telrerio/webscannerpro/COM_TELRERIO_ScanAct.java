/*
 * Scan screen with two scaled buttons: one opens the web screen, the other starts a ZXing barcode
 * scan through IntentIntegrator. The scanner's result returns in onActivityResult, and any scanned
 * text goes to search, which opens it as a web link or as a search query. Back returns to the home
 * screen.
 */
package com.telrerio.webscannerpro;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class COM_TELRERIO_ScanAct extends Activity {
	ImageView scann, qrscann;
	/**
	 * Created in onCreate with this activity so the scanner's result is delivered back to this
	 * activity's onActivityResult.
	 */
	private IntentIntegrator qrScan;
	ImageButton backy;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.com_telrerio_act_scan);

		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		scann = (ImageView) findViewById(R.id.scan);
		qrscann=(ImageView) findViewById(R.id.qr);

		// Both buttons share one LayoutParams, scaled from a 542x149 design size on a 1080x1920
		// screen.
		final RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(542*getResources().getDisplayMetrics().widthPixels/1080, 149*getResources().getDisplayMetrics().heightPixels/1920);
		scann.setLayoutParams(buttonParams);

		qrscann.setLayoutParams(buttonParams);

		qrScan = new IntentIntegrator(this);
		qrscann.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				qrScan.initiateScan();
			}
		});

		scann.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(COM_TELRERIO_ScanAct.this,
						COM_TELRERIO_WebAct.class);
				startActivity(i);

			}
		});

	}

	/**
	 * Text that parses as an http or https URI is opened. Any other text is URL-encoded as a
	 * Google search query, so "hello world" becomes q=hello+world.
	 */
	void search(String text) {
		try {
			Uri u;
			if (String.valueOf(Uri.parse(text).getScheme()).matches("https?")) {
				u = Uri.parse(text);
			}

			else {
				String query = URLEncoder.encode(text, "UTF-8");
				u = Uri.parse("http://www.google.com/#q=" + query);

			}
			Intent intent = new Intent(Intent.ACTION_VIEW, u);
			startActivity(intent);

		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
			Log.e("Error", e.toString());
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// parseActivityResult gives null when the request code is not the scanner's, and those
		// results go to super.
		IntentResult result = IntentIntegrator.parseActivityResult(requestCode,
				resultCode, data);
		if (result != null) {
			// Null contents means no barcode came back, e.g. the scan was cancelled.
			if (result.getContents() == null) {
				Toast.makeText(this, "Result Not Found",
						Toast.LENGTH_LONG).show();
			} else {
				try {
					// Both the success path and the JSONException path call search with the same
					// text, so JSON and non-JSON scans are handled alike.
					JSONObject obj = new JSONObject(result.getContents());
					search(result.getContents());
				} catch (JSONException e) {
					e.printStackTrace();
					search(result.getContents());
				}
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * After super finishes this activity, a new home activity is started explicitly.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent(this, COM_TELRERIO_MainActivity.class);
		startActivity(intent);
		finish();
		 
	}

}
