/*
 * A TextView subclass whose three constructors each load the semibold Montserrat font from the
 * app's assets and apply it, so the view gets that typeface whether it is inflated from XML or
 * built in code; onDraw only hands drawing to TextView.
 */
package com.telrerio.webscannerpro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class COM_TELRERIO_FontTextView extends TextView {

	public COM_TELRERIO_FontTextView(Context context) {
		super(context);
		// Typeface.createFromAsset throws if the named file is not in assets, so a font rename
		// must be made in all three constructors.
		Typeface face=Typeface.createFromAsset(context.getAssets(), "MONTSERRAT-SEMIBOLD_0.OTF");  //Your can Use any Font here
		this.setTypeface(face);
	}
	
	public COM_TELRERIO_FontTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Typeface face=Typeface.createFromAsset(context.getAssets(), "MONTSERRAT-SEMIBOLD_0.OTF");   //Your can Use any Font here
		this.setTypeface(face);
	}

	public COM_TELRERIO_FontTextView(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
		Typeface face=Typeface.createFromAsset(context.getAssets(), "MONTSERRAT-SEMIBOLD_0.OTF");   //Your can Use any Font here
		this.setTypeface(face);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

}
