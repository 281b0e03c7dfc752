/*
 * Dials phone numbers with a caller-ID blocking prefix in front of them, from a keypad grid or
 * from a contact picked in a list. Digit taps build the number in TextMakeCall and phNum. The call
 * tile sends an ACTION_CALL intent whose tel: URI is thePrefix followed by phNum, and an empty
 * number opens the menu instead. The prefix and a few one-shot flags are name/value rows in the
 * "app" table, read with read_parameter_From_Settings_Table and written by insert or update, so
 * onCreate must open the helper before any of those calls. After a call, the next onResume asks
 * whether hiding worked and may switch *67 to #31# once or point to the prefix list, and banner
 * ads load only while a certain package is absent.
 */
package velvador.ex;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The single screen of the app; the click handlers and dialog callbacks all run on the main thread
 * and share the dialing state kept in these fields.
 */
public class VelvaDor extends Activity {
	// class wide variable block
	    ImageView ImageCallEnd, ImageSpeakerOnOff, ImageTalkTo;
	    /**
	     * Keypad tiles named by row and column. onCreate wires rows 1 to 3 to digits 1 to 9, and
	     * row 4 to call, 0 and delete-or-quit, left to right.
	     */
	    ImageView ImageL1C1,ImageL1C2,ImageL1C3;
	    ImageView ImageL2C1,ImageL2C2,ImageL2C3;
	    ImageView ImageL3C1,ImageL3C2,ImageL3C3;
	    ImageView ImageL4C1,ImageL4C2,ImageL4C3;
	    /**
	     * Only TextMakeCall is assigned in this class; buttonPress and deleteLastDigitOrQuit strip
	     * the words Hide, My, Number and colons from its text before treating it as the number.
	     */
	    TextView TextCallNumber, TextCallTimer, TextMakeCall, TextVoiceCallDebug;

	    /**
	     * Set by onResume to the side of the square tile in pixels.
	     */
	    private int ButtonSize = 70;
	    /**
	     * Number to dial, without the prefix. buttonPress and deleteLastDigitOrQuit keep it equal
	     * to the keypad text, and callContactYESNO replaces it with a chosen contact's number;
	     * placeCall strips the same words from it.
	     */
	    private String phNum = "";
	    /**
	     * Prefix dialed before phNum. onCreate replaces this default with the stored "the prefix"
	     * row, or stores the default when no row exists.
	     */
	    String thePrefix = "*67"; 

	    /**
	     * Request codes passed to requestPermissions; onCreate uses the contacts code whenever
	     * contacts is among the permissions asked for.
	     */
	    int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1;
	    int MY_PERMISSIONS_REQUEST_PHONE_CALL = 2;

	    /**
	     * Set by placeCall once a call is tried; onResume then runs TroubleShoot.
	     */
	    boolean CallWasPlaced = false; 

	    private AdView mAdView;

	    private DBData database; 
 
	    /**
	     * The helper must exist before the first settings read, and every tile must be found here
	     * because onResume sizes all of them.
	     */
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.main);
	        // Lock screen at portrait mode
	        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	        // One helper, and so one connection, serves every settings read and write; onDestroy
	        // closes it.
	        database = new DBData(this);

			// A missing first-run row reads as "Error", matched here ignoring case. Accepting the
			// agreement stores that row, so later launches skip both dialogs, while declining
			// finishes the activity and the dialogs return on the next launch.
			String runningFirstTime = read_parameter_From_Settings_Table("app", "appparameter", "appvalue", "running first time");
			if (runningFirstTime.equalsIgnoreCase("ERROR")) {
				givePermissions();
				welcomeWarning();
			}

			// read prefix
			String dbParameter = read_parameter_From_Settings_Table("app", "appparameter", "appvalue", "the prefix");
			// On first launch there is no prefix row, so the default *67 is inserted. From then on
			// the row exists, and later changes go through updateRecordInTable, which only updates
			// rows that exist.
			if (dbParameter.equalsIgnoreCase("ERROR")) {
				thePrefix = "*67";
				add_record_To_Settings_Table("app", "appparameter", "appvalue", "the prefix", thePrefix);
			} else {
				thePrefix = dbParameter;
			}

			// Buttons block
			ImageL1C1 = findViewById(R.id.cl1c1);
			ImageL1C1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					buttonPress(1);
				}

			});
			ImageL1C2 = findViewById(R.id.cl1c2);
			ImageL1C2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					buttonPress(2);
				}

			});
			ImageL1C3 = findViewById(R.id.cl1c3);
			ImageL1C3.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					buttonPress(3);
				}

			});

			ImageL2C1 = findViewById(R.id.cl2c1);
			ImageL2C1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					buttonPress(4);
				}

			});
			ImageL2C2 = findViewById(R.id.cl2c2);
			ImageL2C2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					buttonPress(5);
				}

			});
			ImageL2C3 = findViewById(R.id.cl2c3);
			ImageL2C3.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					buttonPress(6);
				}

			});

			ImageL3C1 = findViewById(R.id.cl3c1);
			ImageL3C1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					buttonPress(7);
				}

			});
			ImageL3C2 = findViewById(R.id.cl3c2);
			ImageL3C2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					buttonPress(8);
				}

			});
			ImageL3C3 = findViewById(R.id.cl3c3);
			ImageL3C3.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					buttonPress(9);
				}

			});

			// The bottom-left tile dials rather than adding a digit; with nothing typed it opens
			// the menu.
			ImageL4C1 = findViewById(R.id.cl4c1);
			ImageL4C1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					placeCall();
				}

			});
			ImageL4C2 = findViewById(R.id.cl4c2);
			ImageL4C2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					buttonPress(0);
				}

			});
			// The bottom-right tile deletes the last digit, or closes the screen when the number
			// is already empty.
			ImageL4C3 = findViewById(R.id.cl4c3);
			ImageL4C3.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					deleteLastDigitOrQuit();
				}

			});

			// find text boxes
			TextMakeCall = findViewById(R.id.txt_makecall);

			// ADs block
			if (!FVPackInstalled()) {
				// Ads load only when the package checked by FVPackInstalled is absent; onResume
				// repeats the check and loads again.
				loadTheAds();
			}

			//permission
			int permCheckReadContacts = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
			int permCheckPhoneCall = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
			// Collects the permissions for one system request. A permission whose rationale should
			// be shown gets the manual settings note instead and is not requested in this pass.
			List<String> permissionsToRequest = new ArrayList<String>();

			// Same instructions that givePermissions builds.
			String s = "";
			s += "Navigate: Apps > Settings > Applications (Settings > General > Apps)\n";
			s += "Tap the 'Hide Number' app.\n";
			s += "If available, tap Permissions.\n";
			s += "Turn on 'Phone' and 'Contacts'.\n";
			s += "Exit.\n\n";
			s += "If you have Android 6.0 or higher, it's required to grant permission.\n";

			if (permCheckReadContacts != PackageManager.PERMISSION_GRANTED) {
				// должно отобразить объяснения, почему нужны разрешения
				if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)) {
					// Show an expanation to the user *asynchronously* -- don't block
					// this thread waiting for the user's response! After the user
					// sees the explanation, try again to request the permission.
					ShowPermissionManagementMessage(s);
				} else {
					// Если иначе, то в любом случае далее обращаемся к пользователю за разрешением
					permissionsToRequest.add(Manifest.permission.READ_CONTACTS);
				}
			}
			if (permCheckPhoneCall != PackageManager.PERMISSION_GRANTED) {
				if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
					// Show an expanation to the user *asynchronously* -- don't block
					// this thread waiting for the user's response! After the user
					// sees the explanation, try again to request the permission.
					ShowPermissionManagementMessage(s);
				} else {
					// Если иначе, то в любом случае далее обращаемся к пользователю за разрешением
					permissionsToRequest.add(Manifest.permission.CALL_PHONE);
				}
			}
			// One request asks for both, since a second request made while the first is pending
			// is rejected.
			if (!permissionsToRequest.isEmpty()) {
				// When both permissions are missing, the request code is the contacts one; only a
				// request for CALL_PHONE alone uses the phone code.
				ActivityCompat.requestPermissions(this, permissionsToRequest.toArray(new String[0]),
						permissionsToRequest.contains(Manifest.permission.READ_CONTACTS) ? MY_PERMISSIONS_REQUEST_READ_CONTACTS : MY_PERMISSIONS_REQUEST_PHONE_CALL);
			}


		}



		/**
		 * Initializes the ads SDK with the string resource as its id, then asks the layout's ad
		 * view for a banner. It runs from onCreate and again on every onResume while ads are
		 * enabled.
		 */
		private void loadTheAds() {
			MobileAds.initialize(getApplicationContext(),
					getString(R.string.banner_ad_unit_id));
			// Gets the ad view defined in the layout.
			mAdView = findViewById(R.id.adView);

			// Create an ad request.
			AdRequest adRequest = new AdRequest.Builder()
					.build();

			// Start loading the ad in the background.
			mAdView.loadAd(adRequest);

		}

		/**
		 * Shows a cancelable dialog whose single OK button only dismisses it; nothing is requested
		 * from here.
		 */
		private void ShowPermissionManagementMessage(String stringMessage) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Permission required");
			builder.setMessage(stringMessage);
			builder.setCancelable(true);

			builder.setNeutralButton(
					android.R.string.ok,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});

			AlertDialog alert = builder.create();
			alert.show();
		}

		/**
		 * Finishes the activity; used when the user declines the first-run agreement.
		 */
		private void quit() {
			super.finish();
		}

		/**
		 * Stores the first-run row, so onCreate stops showing the permission note and the
		 * agreement. It inserts, and it is reached only while that row is still missing.
		 */
		private void acceptAgreement() {
			add_record_To_Settings_Table("app", "appparameter", "appvalue", "running first time", "agreement accepted by the user");
		}

		/**
		 * The first-run agreement. Accepting stores the first-run row; declining finishes the
		 * activity. Dismissing it any other way stores nothing, so it shows again on the next
		 * launch.
		 */
		private void welcomeWarning() {
			String txtTitle = "Hide my phone number:";
			String txtText = "" ;
			txtText += "Make phone call and hide my phone number\r\n";
			txtText += "Please remember that it's illegal to spoof your phone number or your Caller ID for fraudulent purposes.\r\n";
			txtText += "This is your responsibility to not use it for fraudulent purposes.\r\n";
			txtText += "Please be aware that this is your responsibility if dialing prefix involve extra charge of your account. " +
								"Some wireless providers may charge for the identity blocking service and other prefixes.\r\n";
	                    
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setTitle(txtTitle);
			alert.setMessage(txtText);
			// Acceptance sits on the negative button and refusal on the positive one, so the
			// labels, not the button roles, decide the meaning.
			alert.setNegativeButton("I understand and accept!", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					acceptAgreement();
				}
			});

			alert.setPositiveButton("No, Thanks!",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							quit();
						}
					});

			alert.show();
		}

		/**
		 * Shows the manual steps for granting phone and contacts access. It is called on first
		 * run, after the prefix list, and whenever a contacts query or a call is refused.
		 */
		private void givePermissions() {
			String s = "";
			s += "Navigate: Apps > Settings > Applications (Settings > General > Apps)\n";
			s += "Tap the 'Hide Number' app.\n";
			s += "If available, tap Permissions.\n";
			s += "Turn on 'Phone' and 'Contacts'.\n";
			s += "Exit.\n\n";
			s += "If you have Android 6.0 or higher, it's required to grant permission.\n";

			ShowPermissionManagementMessage(s);
		}

	    /**
	     * Every key press pauses the ad view, not only the menu key, and onResume resumes it.
	     * Returning the superclass result keeps back and the other keys working.
	     */
	    @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {

	    	//Pause the requests and impressions
	    	if(mAdView != null ){
	    		mAdView.pause();
		    }  	

	    	if ((keyCode == KeyEvent.KEYCODE_MENU) ) {
	    			theMenu();
	    	}
	    	
	    	return super.onKeyDown(keyCode, event);
	    }

        /**
         * Builds the menu as one string split on ":::", so the item index picks the action. The
         * fifth item exists only when the package opened by goToKafel is not installed, so index 4
         * can be chosen only then.
         */
        private void theMenu() {
        	String str = "";
        	str += "Contact List Call";
        	str += ":::";
        	str += "Problem";
        	str += ":::";
        	str += "It's working well";
        	str += ":::";
        	str += "About"; 
            //kafel
            if(!IsApplicationInstalled("us.ru.esamok.kafel")){
        		str += ":::";
        		str += "Try new free game - Kafel";	
        	}    
        	   
        	final String[] myAction = str.split(":::");
        	AlertDialog.Builder builder = new AlertDialog.Builder(this);
        	builder.setTitle("Menu:");
        	builder.setItems(myAction, new DialogInterface.OnClickListener() {
        	    public void onClick(DialogInterface dialog, int item) {        	        
        	        //if user choose the contact list
        	        if (item == 0){
        	        	contactListCall();
        	        }
        	        //if user choose to change the prefix
        	        if (item == 1){
        	        	problemsHidePhoneNumber();
        	        }
        	        //if user says it's working well
        	        if (item == 2){
        	        	noproblemsHidePhoneNumber();
        	        }
        	        //if user choose about
        	        if (item == 3){
        	        	aboutHidePhoneNumber();
        	        }	 
        	        //if user choose the game
        	        if (item == 4){
        	        	goToKafel();
        	        }
        	        

        	    }
        	});
        	AlertDialog alert = builder.create();
        	alert.show();
    	}
	    
	    
        /**
         * Lists every phone entry from the contacts provider as the name, a line break and "Tel:"
         * with the number, sorted ignoring case. A tap keeps only dialable characters and then
         * asks before calling.
         */
        @SuppressLint("NewApi")
		private void contactListCall() {
            String str = "";
            Cursor phones;
            try {
                phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
            } catch (SecurityException e) {
                // Without the contacts permission the query is refused; the note says how to grant it.
                givePermissions();
                return;
            }
            // A contact with several numbers gives one entry per number, since each phone row is
            // read separately.
            while (phones.moveToNext())
            {
                String name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                
                // ":::" separates the entries; the trailing one leaves an empty last piece that
                // split drops. With no contacts, the split yields a single empty string.
                str += name +"\r\nTel:"+ phoneNumber+":::";
            }
            phones.close();
        	final String[] myAction = str.split(":::");
        	
        	// Sorting reorders the same array the click handler reads, so each tapped index
        	// matches the sorted list.
        	Arrays.sort(myAction, String.CASE_INSENSITIVE_ORDER);
        	
        	AlertDialog.Builder builder = new AlertDialog.Builder(this);
        	builder.setTitle("Contact List:");
         	builder.setItems(myAction, new DialogInterface.OnClickListener() {
        	    public void onClick(DialogInterface dialog, int item) {        	      
        	        // Splitting on "Tel:" separates the name, piece 0, from the number, piece 1.
        	        String[] entryParts = myAction[item].split("Tel:");
        	        // the list holds one blank entry when there are no contacts
        	        if (entryParts.length < 2) {
        	        	return;
        	        }
        	        String rawNumber = entryParts[1];      	        
        	        // Keeps only digits, commas, '*' and '#'. For example "+1 (555) 123-4567"
        	        // becomes "15551234567", with the plus sign, spaces, brackets and dash
        	        // dropped.
        	        String allowChars = "1234567890,*#";
        	        String finalStr = "";
        	        for (int i = 0; i < rawNumber.length(); i++) {
        	        	String c = rawNumber.substring(i, i+1); 
        	        	if(allowChars.contains(c)){
        	        		finalStr += c;
        	        	}
        	        }
        	        // A number with no allowed characters leaves an empty string, and then no
        	        // prompt appears.
        	        finalStr = finalStr.trim();if (!finalStr.equalsIgnoreCase("")){
        	        	callContactYESNO(entryParts[0], finalStr);
        	        }
        	        
        	    }
        	});
        	AlertDialog alert = builder.create();
        	alert.show();
    	}
	
        
        
        /**
         * Asks before calling. On confirm, the chosen number replaces phNum and goes through
         * placeCall with the current prefix, while the keypad text stays as it was.
         */
        private void callContactYESNO(String Name, String Number) {
        	
        	final String n = Number;

        	AlertDialog.Builder alert = new AlertDialog.Builder(this);
        	 	alert.setTitle("Confirm:");
        	 	alert.setMessage("Would you like to call:\r\n"+ 
        	 			Name + "\r\n" +
        	 			Number
        	 	);
        	 	alert.setPositiveButton("Call", new DialogInterface.OnClickListener() {
        	 		public void onClick(DialogInterface dialog, int whichButton) {
        	 			phNum = n;
        	 			placeCall();
        	 		}
        	 	});
	    	 	
        	 	alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
        	 		public void onClick(DialogInterface dialog, int whichButton) {
        	 			// Canceled.
        	 			
        	 		}
        	 	});
        	 	alert.show();          	
    	}
        
        
        
        
    	/**
    	 * Opens the about activity.
    	 */
    	private void noproblemsHidePhoneNumber() {
    		Intent intent_run = new Intent(this, about.class);
			startActivity(intent_run);
    	}
        
    	/**
    	 * Offers fixed caller-ID blocking prefixes. Each list index maps to the prefix set below,
    	 * and the last item opens free entry.
    	 */
    	private void problemsHidePhoneNumber() {
            String str = "";
            str += "#31# - most GSM/UMTS wireless operators";
            str += ":::";
            str += "*67 - North America and CDMA operators";
            str += ":::";
            str += "*31* - Some European and South American countries";
            str += ":::";
            str += "*31# - Some European and Middle East countries";
            str += ":::";
            str += "*31 - Some European countries";
            str += ":::";
            str += "*23# - South Korea";
            str += ":::"; 
            str += "*23 - South Korea";
            str += ":::"; 
            str += "133 - Hong Kong";
            str += ":::"; 
            str += "141 - United Kingdom and Ireland";
            str += ":::"; 
            str += "184 - Japan";
            str += ":::"; 
            str += "1831 - Australia";
            str += ":::"; 
            str += "0197 - New Zealand";
            str += ":::"; 
            str += "Enter Your New Code";
            str+=":::"; 
        	// The trailing ":::" leaves an empty last piece that split drops, giving 13 items,
        	// indices 0 to 12.
        	final String[] myAction = str.split(":::");
        	AlertDialog.Builder builder = new AlertDialog.Builder(this);
        	builder.setTitle("Change Prefix:");
        	builder.setItems(myAction, new DialogInterface.OnClickListener() {
        	    public void onClick(DialogInterface dialog, int item) {
        	        //if user choose to...
        	        if (item == 0){
        	        	thePrefix = "#31#";
        	        }
        	        //if user choose to...
        	        if (item == 1){
        	        	thePrefix = "*67";
        	        }
        	        //if user choose to...
        	        if (item == 2){
        	        	thePrefix = "*31*";
        	        }
        	        //if user choose to...
        	        if (item == 3){
        	        	thePrefix = "*31#";
        	        }
        	        //if user choose to...
        	        if (item == 4){
        	        	thePrefix = "*31";
        	        }
        	        //if user choose to...
        	        if (item == 5){
        	        	thePrefix = "*23#";
        	        }
        	        //if user choose to...
        	        if (item == 6){
        	        	thePrefix = "*23";
        	        }        
        	        //if user choose to...
        	        if (item == 7){
        	        	thePrefix = "133";
        	        }
        	        //if user choose to...
        	        if (item == 8){
        	        	thePrefix = "141";
        	        }
        	        //if user choose to...
        	        if (item == 9){
        	        	thePrefix = "184";
        	        }
        	        //if user choose to...
        	        if (item == 10){
        	        	thePrefix = "1831";
        	        }         
        	        //if user choose to...
        	        if (item == 11){
        	        	thePrefix = "0197";
        	        } 
        	        //if user choose to...
        	        if (item == 12){
        	        	// Free entry is asynchronous, so the update just below stores the old
        	        	// prefix again; the new one is stored when the user taps Save in
        	        	// createNewPrefix.
        	        	createNewPrefix();
        	        }     
        	        //write the prefix to table
        	        updateRecordInTable("app", "appparameter", "the prefix", "appvalue", thePrefix);        	        
        	    }
        	});
        	AlertDialog alert = builder.create();
        	alert.show();  
        	
        	// Here are good permissions
        	givePermissions();
    	}

    	/**
    	 * Lets the user type any prefix. The text is trimmed, and an empty entry leaves the prefix
    	 * unchanged. Characters are not filtered here; placeCall encodes only '#'.
    	 */
    	private void createNewPrefix() {
         	AlertDialog.Builder alert = new AlertDialog.Builder(this);

	        alert.setTitle("New Prefix:");
	        alert.setMessage("Enter:");
	    	
			// Set an EditText view to get user input 
		  	final EditText input = new EditText(this);
	        
	        input.setText("");
	        
	        alert.setView(input);

	        alert.setPositiveButton("Save", new DialogInterface.OnClickListener() {
	        	public void onClick(DialogInterface dialog, int whichButton) {
	        		String value = input.getText().toString().trim();
	        		
	        		if(!value.trim().equalsIgnoreCase("")){
		        		thePrefix = value; 
		        	    //write the prefix to table
		        	    updateRecordInTable("app", "appparameter", "the prefix", "appvalue", thePrefix);  
	        		}
	        	}
	        });
	        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
	        	public void onClick(DialogInterface dialog, int whichButton) {
	        		// Canceled.
	        	}
	        });
	        alert.show(); 
	        
    	}    	
    	
    	
    	/**
    	 * Fixed about text with a button that only dismisses it.
    	 */
    	private void aboutHidePhoneNumber() {
    		String txtTitle = "Hide my phone number:";
    		String txtText = "" ;
    		txtText += "Make phone call and hide my phone number\r\n";
    		txtText += "Called party will see something like:\r\n";
    		txtText += " - Private number\r\n";
    		txtText += " - Unknown number\r\n";
    		txtText += " - Number not available\r\n";
    		txtText += " - etc...\r\n";
    		txtText += "\r\n";
    		txtText += "Please remember that it's illegal to spoof your phone number or your Caller ID for fraudulent purposes.\r\n";
    		txtText += "This is your responsibility to not use it for fraudulent purposes.\r\n";
    		txtText += "Please be aware that this is your responsibility if dialing prefix involve extra charge of your account. " +
    							"Some wireless providers may charge for the identity blocking service and other prefixes.\r\n";
                        

    		AlertDialog.Builder alert = new AlertDialog.Builder(this);
    		alert.setTitle(txtTitle);
    		alert.setMessage(txtText);
    		alert.setNegativeButton("I understand!", new DialogInterface.OnClickListener() {
    			public void onClick(DialogInterface dialog, int whichButton) {
    				// Canceled.
    			}
    		});
    		alert.show();

    	}
    	
    	
        /**
         * Appends the tapped digit to the shown text, removes the words Hide, My and Number and
         * any colons, and keeps at most 14 characters by dropping the oldest. For example, a
         * 14-digit text plus 7 has 15 characters and then loses its first digit. The result
         * becomes both the display and phNum.
         */
        private void buttonPress(int n) {
        	String nStr = String.valueOf(n);
        	String curStr = TextMakeCall.getText() + nStr;
        	// replaceAll takes regular expressions, but none of these patterns holds a special
        	// character, so each one matches literally.
        	curStr = curStr.replaceAll("Hide My Number", "");
        	curStr = curStr.replaceAll("Hide", "");
        	curStr = curStr.replaceAll("My", "");
        	curStr = curStr.replaceAll("Number", "");
        	curStr = curStr.replaceAll(":", "");
        	curStr = curStr.trim(); 
        	
        	if(curStr.length()>14){
        		curStr = curStr.substring(1);
        	}
        	
        	TextMakeCall.setText(curStr);
			phNum = curStr;
    	}

	    /**
	     * Strips the same words as the keypad does. An empty number opens the menu; otherwise the
	     * method starts ACTION_CALL with the prefix plus the number, which needs CALL_PHONE.
	     */
	    private void placeCall() {
			phNum = phNum.replace("Hide", "");
			phNum = phNum.replace("My", "");
			phNum = phNum.replace("Number", "");
			phNum = phNum.replace(":", "");
			phNum = phNum.trim();
			if(phNum.equalsIgnoreCase("")){
		    	// menu
		    	theMenu();        	
	    	}else{
	    		//call phone now 
				try {
					// "#" starts a fragment in a URI, so in prefixes such as "#31#" and in the
					// number it is percent-encoded as %23. Left raw, everything from the first "#"
					// on would not reach the dialer.
					String encodedPrefix = thePrefix.replace("#","%23");		    		
					// create intent call
					Intent callIntent = new Intent(Intent.ACTION_CALL);
					// For prefix "#31#" and number "5551234", the URI is "tel:%2331%235551234".
					callIntent.setData(Uri.parse("tel:" + encodedPrefix + phNum.replace("#","%23")));
					startActivityForResult(callIntent, 1);
				} catch (ActivityNotFoundException e) {
					// When no app can dial, the prefix is cleared and stored, so the next attempt
					// dials the bare number. The toast text is built after the clearing, so it
					// shows only the number.
					thePrefix = ""; 
					updateRecordInTable("app", "appparameter", "the prefix", "appvalue", thePrefix);	
	        	    Toast.makeText(getApplicationContext(), 
	        	    		"Error:\r\n" +
	        	    		thePrefix + phNum + "\r\n\r\n" +
	        	    		e.getMessage(),
							Toast.LENGTH_LONG).show();
				} catch (SecurityException e) {
					// Without the phone permission the call is refused; the prefix stays and the
					// note says how to grant it.
					givePermissions();
					}		    		
		    	// Set after success and after either caught failure, so the next onResume asks the
		    	// troubleshooting question in every case.
		    	CallWasPlaced = true;
	    	} 
		}

	    /**
	     * Asked on resume after a call until the user stops it. "Yes" and "Stop troubleshooting"
	     * both store the stop status; "No" moves on to letsTroubleShoot.
	     */
	    private void TroubleShoot() {
	    	// Check TroubleShoot status
			String troubleshootStatus = read_parameter_From_Settings_Table("app", "appparameter", "appvalue", "troubleshooting status");
	    	// A missing row reads as "Error", which is not the stop value, so the question shows.
	    	if(!troubleshootStatus.equalsIgnoreCase("stop troubleshooting")){
	    		String str = "";
	    		str += "Yes, it's working";
	    		str += ":::";
	    		str += "No, it's not working";
	    		str+=":::";
	    		str += "Stop troubleshooting";
	    		str+=":::";
	    		final String[] myAction = str.split(":::");
	    		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    		builder.setTitle("Is it working well?");
            	builder.setItems(myAction, new DialogInterface.OnClickListener() {
            		public void onClick(DialogInterface dialog, int item) {
            			//if user choose to...
            			if (item == 0){
            				stopTroubleshooting();
            			}
            			//if user choose to...
            			if (item == 1){
            				letsTroubleShoot();
            			}
            			//if user choose to...
            			if (item == 2){
            				stopTroubleshooting();
            			}            	        	            	           

            		}
            	});
            	AlertDialog alert = builder.create();
            	alert.show();
	    	}
	    }

		/**
		 * Only a *67 prefix gets the automatic switch to #31#, and only once: the "one time 67 to
		 * 31 only" row set to "stop it" blocks any later switch. Later failures, and any other
		 * prefix, get moreExplanation.
		 */
		private void letsTroubleShoot() {
			if(thePrefix.equalsIgnoreCase("*67")){ 
				String troubleshootOneByOneStage = read_parameter_From_Settings_Table("app", "appparameter", "appvalue", "one time 67 to 31 only");
				if(!troubleshootOneByOneStage.equalsIgnoreCase("stop it")){
		    		Toast.makeText(getBaseContext(),"Please try another call, I change the prefix to #31#", Toast.LENGTH_LONG).show();
		    		thePrefix = "#31#";
		    		//write the prefix to table
		    		updateRecordInTable("app", "appparameter", "the prefix", "appvalue", thePrefix);
					
		    		// One time 67 to 31 only
					if(troubleshootOneByOneStage.equalsIgnoreCase("ERROR")){
						add_record_To_Settings_Table("app", "appparameter", "appvalue", "one time 67 to 31 only", "stop it");
					}else{//update
						updateRecordInTable("app", "appparameter", "one time 67 to 31 only", "appvalue", "stop it");
					}
					
				}else{
					// call for more explanation 
					moreExplanation();
				}        	    
			}else{
				// call for more explanation
				moreExplanation();
			}
		}

		/**
		 * Explains that carriers may ignore the prefix; "More Codes" reopens the prefix list.
		 */
		private void moreExplanation() {
    		String txtTitle = "More Info:";
    		String txtText = "" ;
    		txtText += "This app is trying to hide your number with a special prefix.\r\n";
    		txtText += "\r\n";
    		txtText += "Wireless operator may or may not honor this request depending on your account: " +
    							"pre-paid, post-paid, service in your package, government regulations, etc...\r\n";
    		txtText += "We recommended dialing phone numbers using 10 digits.\r\n";
    		txtText += "For example, in India please dial XXX-XXX-XXXX or 91-XXX-XXX-XXXX\r\n";
    		txtText += "\r\n";      

    		AlertDialog.Builder alert = new AlertDialog.Builder(this);
    		alert.setTitle(txtTitle);
    		alert.setMessage(txtText);
    		alert.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
    			public void onClick(DialogInterface dialog, int whichButton) {
    				// Canceled.
    				
    			}
    		});   
    		alert.setPositiveButton("More Codes", new DialogInterface.OnClickListener() {
    			public void onClick(DialogInterface dialog, int whichButton) {
    				problemsHidePhoneNumber();
    			}
    		});
    		alert.show();
		}

		/**
		 * Inserts or updates the troubleshooting status, so TroubleShoot stays silent from then
		 * on.
		 */
		private void stopTroubleshooting() {
			String troubleshootStatus = read_parameter_From_Settings_Table("app", "appparameter", "appvalue", "troubleshooting status");
			if(troubleshootStatus.equalsIgnoreCase("ERROR")){
				add_record_To_Settings_Table("app", "appparameter", "appvalue", "troubleshooting status", "stop troubleshooting");
			}else{//update
				updateRecordInTable("app", "appparameter", "troubleshooting status", "appvalue", "stop troubleshooting");
			}
		}

		/**
		 * Removes the last character of the cleaned display and syncs phNum. When the display is
		 * already empty, the activity finishes instead.
		 */
		private void deleteLastDigitOrQuit() {
		String curStr = ((String) TextMakeCall.getText()).replaceAll("Hide My Number", "");
        	curStr = curStr.replaceAll("Hide", "");
        	curStr = curStr.replaceAll("My", "");
        	curStr = curStr.replaceAll("Number", "");
        	curStr = curStr.replaceAll(":", "");
        	curStr = curStr.trim(); 
        	if(curStr.length()>0){
        		curStr = curStr.substring(0, curStr.length() - 1);
				TextMakeCall.setText(curStr);
				phNum = curStr;
        	}else{
        		super.finish();
        	}
    	}	
	    
	    /**
	     * Also runs when the screen returns after a call. It resizes the keypad, reloads ads and,
	     * once a call was tried, opens the troubleshooting question.
	     */
	    @Override    
	    protected void onResume() {
	    	super.onResume();    	
	    	
	    	//Resume the requests and impressions
	    	if(mAdView != null ){
	    		mAdView.resume();
		    }    
	    	
			// ADs block
			if (!FVPackInstalled()) {
				loadTheAds();
			}
	    	
			WindowManager wm = (WindowManager) getSystemService(Activity.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			// These sizes are raw display pixels.
			int Display_X = display.getWidth();
			int Display_Y = display.getHeight();
			
	    	// Five rows and three columns share the screen, less 100 px of height and 60 px of
	    	// width, and the smaller side wins so the tiles are square. For 1080x1920, ButtonH is
	    	// (1920-100)/5 = 364 and ButtonW is (1080-60)/3 = 340, so both become 340.
	    	int ButtonH = (Display_Y-100)/5;
	    	int ButtonW = (Display_X-60)/3;
	    	
	    	if(ButtonH < ButtonW){
	    		ButtonSize = ButtonH;
	    		ButtonW = ButtonH;
	    	}else{
	    		ButtonSize = ButtonW;
	    		ButtonH = ButtonW;
	    	}
	    	
			if (!FVPackInstalled()) {				
		    	// With ads shown, only the height shrinks by 30 px, from 340 to 310 in that
		    	// example, so the tiles are no longer square.
		    	ButtonH = ButtonH - 30;
			}	
			
			//set sizes
			TextMakeCall.setTextColor(Color.GREEN);
			TextMakeCall.setTextSize(TypedValue.COMPLEX_UNIT_DIP,32);
			
			ImageL1C1.getLayoutParams().height = ButtonH;
			ImageL1C1.getLayoutParams().width = ButtonW;
			ImageL1C2.getLayoutParams().height = ButtonH;
			ImageL1C2.getLayoutParams().width = ButtonW;
			ImageL1C3.getLayoutParams().height = ButtonH;
			ImageL1C3.getLayoutParams().width = ButtonW;
			
			ImageL2C1.getLayoutParams().height = ButtonH;
			ImageL2C1.getLayoutParams().width = ButtonW;
			ImageL2C2.getLayoutParams().height = ButtonH;
			ImageL2C2.getLayoutParams().width = ButtonW;
			ImageL2C3.getLayoutParams().height = ButtonH;
			ImageL2C3.getLayoutParams().width = ButtonW;
			
			ImageL3C1.getLayoutParams().height = ButtonH;
			ImageL3C1.getLayoutParams().width = ButtonW;
			ImageL3C2.getLayoutParams().height = ButtonH;
			ImageL3C2.getLayoutParams().width = ButtonW;
			ImageL3C3.getLayoutParams().height = ButtonH;
			ImageL3C3.getLayoutParams().width = ButtonW;
			
			ImageL4C1.getLayoutParams().height = ButtonH;
			ImageL4C1.getLayoutParams().width = ButtonW;
			ImageL4C2.getLayoutParams().height = ButtonH;
			ImageL4C2.getLayoutParams().width = ButtonW;
			ImageL4C3.getLayoutParams().height = ButtonH;
			ImageL4C3.getLayoutParams().width = ButtonW; 
			
			if(CallWasPlaced){
				TroubleShoot();
			}
	    }
	
	    /**
	     * Closes the settings helper after releasing the ad view; no settings method may run after
	     * this.
	     */
	    @Override     
	    public void onDestroy() {
	      if (mAdView != null) {
	        mAdView.destroy();
	      }
	      database.close();
	      super.onDestroy();
	    }	    

	    private void VibrateIt(int NumberOfDots) {
		}	    		
	    	    
// Here are FV block
	    private boolean FVPackInstalled() {
	    	// Scans every installed application for a package name equal to fva, ignoring case. A
	    	// true result turns off the ads and the 30 px height cut in onCreate and onResume.
	    	boolean found = false;
	    	String fva = "hmn.ex.common.ctrl.lib.wp"; 

			List<ApplicationInfo> packages;

			PackageManager pm;
			pm = getPackageManager();

			packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);

			for (ApplicationInfo packageInfo : packages) {
				String appStrTemp = packageInfo.packageName;
				if (appStrTemp.equalsIgnoreCase(fva)) {
					found = true;
					break;
				}
			}    	
	    	return found;  
	    }

// Here are DB block
	    /** 
	     *  Reads the value stored for strComp from the settings table, or "Error" if none.
	     */	     
	    private String read_parameter_From_Settings_Table(String tableName, String FieldOne, String FieldTwo, String strComp ) {
	    	// Reads every row with the largest _ID first and keeps the last match, so when a name
	    	// is stored twice the row with the smaller _ID wins. With matching ids 7 and 3, row 7
	    	// is read first and then row 3 overwrites it. Names compare ignoring case; cursor
	    	// column 1 is FieldOne and column 2 is FieldTwo.
	    	String FROM[] = { BaseColumns._ID, FieldOne, FieldTwo}; 
			String ORDER_BY = BaseColumns._ID + " DESC";
		    	
		    // Sentinel for no match; callers compare it with "ERROR" ignoring case.
		    String theReturn = "Error";    			    	
	    	
			SQLiteDatabase db = database.getReadableDatabase();
			Cursor cursor = db.query(tableName, FROM, null, null, null, null, ORDER_BY);
			// startManagingCursor ties the cursor to the activity lifecycle, which closes it; this
			// method never closes it itself.
			startManagingCursor(cursor);	 
			
			while (cursor.moveToNext()) {
				String str = cursor.getString(1);
				String param = cursor.getString(2);
				if (strComp.equalsIgnoreCase(str)){
					theReturn = param;
				}
			}
	
			return theReturn;	    	
	    }
	     
	    /**
	     * Inserts a name/value record into the settings table.
	     */		    	     
	    private void add_record_To_Settings_Table(String tableName, String EntryNameField, String EntryValueField, String entryname, String entryvalue) {
			//  Gets the data repository in write mode 
			SQLiteDatabase db = database.getWritableDatabase();
			// Create a new map of values, where column names are the keys
			ContentValues values = new ContentValues();
			// Adds a row without checking for an existing one, so callers insert only after a read
			// has returned the sentinel. insertOrThrow raises SQLException on failure instead of
			// returning -1.
			values.put(EntryNameField, entryname);
			values.put(EntryValueField, entryvalue);
			// Insert the new row, returning the primary key value of the new row
			db.insertOrThrow(tableName, null, values);
	    }	
	    
	    /**
	     * Sets column paramChange to the new value on every row whose paramName column equals
	     * paramValue; matching no row changes nothing and inserts nothing. Call sites pass
	     * "appparameter", the name, "appvalue" and the value, so the argument order differs from
	     * add_record_To_Settings_Table.
	     */
	    private void updateRecordInTable(String tableName, String paramName, String paramValue, String paramChange, String paramChangeNewValue) {
			// Gets the data repository in write mode
			SQLiteDatabase db = database.getWritableDatabase();
			// ContentValues object is where you define the info you want to update.
			String[] args = new String[] {paramValue};
			ContentValues updValues = new ContentValues();
			updValues.put(paramChange, paramChangeNewValue);
			db.update(tableName, updValues, paramName + " = ?", args);
	    }		     

// Here are main methods
	    private boolean IsApplicationInstalled(String appPackageName) {
	        // Same case-insensitive scan as FVPackInstalled, for any package name.
	        boolean appInstalled = false;
	        List<ApplicationInfo> packages;
	        PackageManager pm;
	        pm = getPackageManager();
	        packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
	        for (ApplicationInfo packageInfo : packages) {
	        	String appStrTemp = packageInfo.packageName;
	        	if(appStrTemp.equalsIgnoreCase(appPackageName)){
	        		appInstalled=true;
	                break;
	        	}
	        }
	        return appInstalled;	  
	    }	    
	    
	    private void goToKafel() {
	    	// Tries the store app's market: link first and falls back to the web page when no
	    	// activity handles that link. A failure of the fallback is not caught.
	    	try {
	            startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=us.ru.esamok.kafel")));
	        } catch (android.content.ActivityNotFoundException anfe) {
	            startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=us.ru.esamok.kafel")));
	        }    	
	    }	    	    
}
