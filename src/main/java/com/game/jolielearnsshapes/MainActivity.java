/*
 * Android activity that hosts the libGDX game view above a banner ad and answers the game's
 * RequestHandler calls. onCreate sets up a full-screen, keep-awake window, embeds the game view in
 * the layout, and starts loading both the banner and an interstitial. The game calls the handler
 * methods from its render thread, so each UI-touching method moves its work onto the UI thread
 * with runOnUiThread or a post on the game view. The exit dialog and resume share the static
 * LoadingScreen.onPause flag with the game: showing the dialog sets it, and dismissing the dialog
 * or resuming clears it.
 */
package com.game.jolielearnsshapes;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.dorrotec.JolieLearnsShapes.R;
import com.game.jolielearnsshapes.screen.LoadingScreen;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class MainActivity extends AndroidApplication implements RequestHandler {
	AdView adView;
	PublisherInterstitialAd interstitial;
	MyGdxGame myGame;
	View gameView;
	private Dialog dialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		// Removing the title has to happen before setContentView, which is why it sits above it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		setContentView(R.layout.main);
		
		// The game and its view are built here, and layout.addView below needs gameView to be
		// non-null, so this block must run first.
		if (myGame == null) {
			AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
			// Setting useGL20 to false keeps the backend on OpenGL ES 1.x.
			cfg.useGL20 = false;
			myGame = new MyGdxGame(this);
			gameView = initializeForView(myGame, cfg);
		}
		RelativeLayout layout = findViewById(R.id.layout);
		layout.addView(gameView);
		
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		LinearLayout adContainer = findViewById(R.id.adsContainer);
		adContainer.addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
	    
	    interstitial = new PublisherInterstitialAd(this);
		interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");	
		interstitial.loadAd(new PublisherAdRequest.Builder().build());
		
		dialog=new Dialog(this, R.style.dialog_light);
	}
	@Override
	public void setVisableAdmod(final boolean flag) {
		this.runOnUiThread(new Runnable() {
            public void run() {
            	 // A false flag hides the banner with GONE, which also frees its space; true shows
            	 // it again.
            	 if(!flag){
                	 adView.setVisibility(View.GONE);
                 }else{
                	 adView.setVisibility(View.VISIBLE);
                 }
            }
		});
	}
	@Override
	public void setInterstitial() {

		this.runOnUiThread(new Runnable() {
		
            public void run() {
            	 // When no ad is ready, this call shows nothing and only starts a new load, so a
            	 // later call can show it.
            	 if (interstitial.isLoaded()) {
         			interstitial.show();
         		} else{
         			interstitial.loadAd(new PublisherAdRequest.Builder().build());
         		}
			}
		});
	}
	@Override
	public void openLink(String url) {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(browserIntent);
	}
	
	private void showExitDialog() {
		// The flag is set before the dialog appears, so screens that check onPause stop while the
		// dialog is up.
		LoadingScreen.onPause=true;
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));	    				
        dialog.setContentView(R.layout.exit_dialog);
        ImageView im_yes=dialog.findViewById(R.id.im_yes);
        ImageView im_no=dialog.findViewById(R.id.im_no);
        im_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Gdx.app.exit();
			}
		});
        im_no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				LoadingScreen.onPause=false;
			}
		});
        dialog.show();
	}
	@Override
	public void quitGame() {
		// Posting to the game view runs the dialog code on the UI thread, as Dialog calls require.
		gameView.post(new Runnable() {
	        @Override
	        public void run() {
	        	showExitDialog();
	        }
		});
	}
	@Override
	public void resume() {
		try {
			this.runOnUiThread(new Runnable() {
				
	            public void run() {
	            	// The pause is kept while the exit dialog is still open, so in that case only
	            	// the No button clears it.
	            	if(!dialog.isShowing()){
	            		LoadingScreen.onPause=false;
					}
				}
			});
		}catch (Exception e) {
		}
	}
	
}
