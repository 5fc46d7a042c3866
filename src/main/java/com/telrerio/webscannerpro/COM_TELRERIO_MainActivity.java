/*
 * Launcher-style home screen that scales its images to the device, starts the scan screen, and
 * runs a toggled popup menu. Sizes are designed for a 1080x1920 screen and scaled to the real
 * display. The mores image opens and closes the pops popup, tracked by menuHidden. The popup rows
 * share, rate, search the store for the developer, or open the policy screen. Each row hides the
 * popup and resets menuHidden before acting, so the next mores tap opens the menu again.
 */
package com.telrerio.webscannerpro;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class COM_TELRERIO_MainActivity extends Activity {
	int i;
	RelativeLayout tools;
	/**
	 * Starts true because the popup is assumed hidden in the layout; it must stay in step with
	 * pop2's visibility or the next mores tap will do the opposite of what is shown.
	 */
	boolean menuHidden=true;
	LinearLayout pop2;
	ImageView start,logo,txtlogo,mapp,papp,rapp,sapp,mores;
	LinearLayout mainLay,ishare,imore,ipolicy,irate;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.com_telrerio_activity_main);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		start=(ImageView) findViewById(R.id.start);
		logo=(ImageView) findViewById(R.id.logo);
		txtlogo=(ImageView) findViewById(R.id.txtlogo);
		sapp=(ImageView) findViewById(R.id.sapp);
		mapp=(ImageView) findViewById(R.id.mapp);
		rapp=(ImageView) findViewById(R.id.rapp);
		papp=(ImageView) findViewById(R.id.papp);
		mores=(ImageView) findViewById(R.id.mores);
		ishare=(LinearLayout) findViewById(R.id.firstrow);
		imore=(LinearLayout) findViewById(R.id.secondrow);
		irate=(LinearLayout) findViewById(R.id.thirdrow);
		ipolicy=(LinearLayout) findViewById(R.id.fourthrow);
		pop2=(LinearLayout) findViewById(R.id.pops);
		
		// Scales a 400x60 design size to this screen by multiplying before dividing so integer
		// division keeps precision, e.g. on a 720x1280 display: 400*720/1080 = 266 px wide,
		// 60*1280/1920 = 40 px high.
		LinearLayout.LayoutParams buttonParams=new LinearLayout.LayoutParams(400*getResources().getDisplayMetrics().widthPixels/1080, 60*getResources().getDisplayMetrics().heightPixels/1920);
		buttonParams.leftMargin=25*getResources().getDisplayMetrics().widthPixels/1080;
		buttonParams.gravity=Gravity.CENTER_VERTICAL;
		// One LayoutParams object is shared by all four row images, so changing it later changes
		// all of them.
		sapp.setLayoutParams(buttonParams);
		rapp.setLayoutParams(buttonParams);
		mapp.setLayoutParams(buttonParams);
		papp.setLayoutParams(buttonParams);
		
		// The popup width and height come from separate axis ratios, so it is square only on
		// screens with a 9:16 shape.
		RelativeLayout.LayoutParams popParams=new RelativeLayout.LayoutParams(520*getResources().getDisplayMetrics().widthPixels/1080, 520*getResources().getDisplayMetrics().heightPixels/1920);
		pop2.setLayoutParams(popParams);
		
		mores.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(menuHidden)
				{
					pop2.setVisibility(View.VISIBLE);
					menuHidden=false ;
				}
				else
				{
					pop2.setVisibility(View.GONE);
					menuHidden=true;
				}
				
			}
		});
		
		// Share row: builds a plain-text message with a store link for this package and lets the
		// user pick the app to send it with.
		ishare.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				pop2.setVisibility(View.GONE);
				menuHidden=true;
				String shareBody = "Hey I Have Download This Wonderful App.\n\nYou can also Download it From Below link\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName();  
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);  
				startActivity(Intent.createChooser(sharingIntent, "Share using"));
				
			}
		});
		
		
		irate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				pop2.setVisibility(View.GONE);
				menuHidden=true;
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));

			}
		});
		
		
		imore.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				pop2.setVisibility(View.GONE);
				menuHidden=true;
				
				  try {  
			            String search = getResources().getString(R.string.dev_name);
			            // The market scheme needs a store app to handle it; the empty catch
			            // swallows any failure, such as no handler being found, so the tap then
			            // does nothing.
			            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + search));
			            // NO_HISTORY keeps the opened store screen off the back stack once the
			            // user leaves it.
			            i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			            startActivity(i);
			        }
			        catch(Exception e)
			        {
			        	
			        }
				
				
			}
		});
		
		
		ipolicy.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				pop2.setVisibility(View.GONE);
				menuHidden=true;
				Intent in=new Intent(COM_TELRERIO_MainActivity.this,COM_TELRERIO_PolicyAct.class);
				startActivity(in);
				
			}
		});

		// Start button scaled from a 640x150 design size; logo below is full screen width with its
		// height scaled from 804.
		final RelativeLayout.LayoutParams startParams = new RelativeLayout.LayoutParams(640*getResources().getDisplayMetrics().widthPixels/1080, 150*getResources().getDisplayMetrics().heightPixels/1920);
		start.setLayoutParams(startParams);

		final RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, 804*getResources().getDisplayMetrics().heightPixels/1920);
		logo.setLayoutParams(logoParams);

		RelativeLayout.LayoutParams txtlogoParams=new  RelativeLayout.LayoutParams(872*getResources().getDisplayMetrics().widthPixels/1080, 223*getResources().getDisplayMetrics().heightPixels/1920);
		txtlogo.setLayoutParams(txtlogoParams);

		start.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(COM_TELRERIO_MainActivity.this,COM_TELRERIO_ScanAct.class);
				startActivity(i);
				
			}
		});
		
		
		
	}
	
	/**
	 * super.onBackPressed finishes this activity, then finishAffinity also finishes the activities
	 * below it in the task with the same affinity, so leaving home closes the app's screens.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finishAffinity();
	
	}

}
