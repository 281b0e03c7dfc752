/*
 * Fills an info screen from the about layout with a message, an e-mail link, a store review link
 * and a store link for an extra pack, and closes the screen when the exit button is pressed. The
 * extra-pack line and link are dropped only when IsApplicationInstalled finds two external storage
 * folders, a config file and a matching installed package. buyFullVersion builds a dialog whose
 * positive button opens a store page.
 */
package velvador.ex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.util.List;

public class about extends Activity implements View.OnClickListener {

	/**
	 * These views are looked up once in onCreate and kept as fields.
	 */
	TextView txtOne;
	TextView txtTwo;
	TextView txtFour;
	TextView txtFive;
	Button btnExit;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		
		txtOne = findViewById(R.id.TXTviewone);
	    // Default text includes the ads line; the branch below replaces it when the check passes.
	    txtOne.setText("- Is it working well for you? Please give a Positive review.\r\n- Are you using a different prefix? Please send me e-mail with your wireless provider name and the prefix.\r\n- Would you like to disable ads? Please install No Ads pack.");
	    // Passing the package name makes the check look for that exact package, compared
	    // case-insensitively.
	    if (IsApplicationInstalled("hmn.ex.common.ctrl.lib.wp")){
	    	txtOne.setText("- Is it working well for you? Please give a Positive review.\r\n- Are you using a different prefix? Please send me e-mail with your wireless provider name and the prefix.");
	    	txtFive = findViewById(R.id.TXTviewfive);
	    	txtFive.setVisibility(View.GONE);
	    }else{
	    	txtFive = findViewById(R.id.TXTviewfive);
	    	// Html.fromHtml turns the anchor into a clickable span, but taps only open it once
	    	// LinkMovementMethod is set below.
	    	txtFive.setText(Html.fromHtml("<a href=\"https://play.google.com/store/apps/details?id=hmn.ex.common.ctrl.lib.wp\">Buy No Ads pack</a>"));
	    			txtFive.setLinkTextColor(Color.WHITE);
	    			txtFive.setMovementMethod(LinkMovementMethod.getInstance());
	    }
        
        txtTwo = findViewById(R.id.TXTviewtwo);
        txtTwo.setText(Html.fromHtml("<a href=\"mailto:developer@mail.example\">E-mail (please Positive info only!)</a>"));
        txtTwo.setLinkTextColor(Color.WHITE);
        txtTwo.setMovementMethod(LinkMovementMethod.getInstance());
        
        txtFour = findViewById(R.id.TXTviewfour);
        // The store link uses the running package name, so it points at whichever package this
        // screen ships in.
        txtFour.setText(Html.fromHtml("<a href=\"https://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName()+"\">Write a 5-Stars User Review</a>"));
        txtFour.setLinkTextColor(Color.WHITE);
        txtFour.setMovementMethod(LinkMovementMethod.getInstance());
        
        btnExit = findViewById(R.id.BTNexit);
        // The activity is its own listener, so onClick must dispatch by view id.
        btnExit.setOnClickListener(this);
	}

	public void onClick(View v) 
	{
	      switch (v.getId()) 
	      {            
	      // Only the exit button is handled; clicks from any other view fall through and do
	      // nothing.
	      case R.id.BTNexit:
	      super.finish();
	        break;  
	        
	      }

	}
	
	/**
	 * Returns false as soon as any of the three storage checks fails, without querying packages;
	 * only if all pass does it scan the installed applications.
	 */
	private boolean IsApplicationInstalled(String AdsAppName)
	{
		boolean result  = false;
		
		String theFolderName = "usbcfg";
		// Builds "<external storage root>/usbcfg/" from the absolute path of external storage.
		File path = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/"+ theFolderName + "/");
		if (path.exists())
		{
			theFolderName = "hmn";
			path = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/"+ theFolderName + "/");
			if (path.exists())
			{
				File root = Environment.getExternalStorageDirectory();
				File theDir = new File(root.getAbsolutePath() + "/hmn");
				File file = new File(theDir, "hmn.cfg");
				if  (file.exists() )
				{
					List<ApplicationInfo> packages;
			        PackageManager pm;
			        pm = getPackageManager();
			        //get a list of installed apps.
			        packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
			        // Stops at the first package whose name matches; an empty list leaves the
			        // result false.
			        for (ApplicationInfo packageInfo : packages) {
			            String appStrTemp = packageInfo.packageName;
			            if (appStrTemp.equalsIgnoreCase(AdsAppName))
			            {
			            	result = true;
			            	break;
			            }
			        }
				}
			}
		}
		
		return result;
	}
	
	private void buyFullVersion()
	{
		// The dialog is built fresh on each call and shown at the end, so nothing is kept between
		// calls.
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
 
        alert.setTitle("Free Version:");
        alert.setMessage("Please install full version pack of I Can Talk.\r\nIt gives full spectrum of features and functions.\r\n");
 
        alert.setPositiveButton("Install", new DialogInterface.OnClickListener() 
        {
          public void onClick(DialogInterface dialog, int whichButton) 
          {
        	  String ids = "ict.full.distrib";
        	  // The package id is appended to the store URL, and ACTION_VIEW lets the system pick
        	  // the handler.
        	  Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+ ids));
    		  startActivity(intent);
          }
        });

        alert.setNegativeButton("Not now",new DialogInterface.OnClickListener() 
        {
          public void onClick(DialogInterface dialog, int whichButton) 
          {
            // The dialog closes on its own when a button is pressed, so this handler has no work
            // left.
            return;  
          }
        });

        alert.show();
	}
}
