/*
 * Shows an About screen with the app name and installed version, and links four tappable views to
 * outside actions: a sign-up page, a mail composer, a website and a store search. Each action
 * starts an ACTION_VIEW or ACTION_SEND intent. The view links catch a failed launch and show a
 * short toast instead. The store search picks between two targets depending on whether the
 * amazon_market string resource contains "true".
 */
package com.seldatra.guideenglish;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity implements android.view.View.OnClickListener{
	TextView Version,Website,Sndmail;Button register;Button txtMoreApps;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		txtMoreApps = findViewById(R.id.txtmoreapps);
		// The activity itself handles this button's clicks through onClick below, while the other
		// views use anonymous listeners.
		txtMoreApps.setOnClickListener(this);
		Version=findViewById(R.id.txtVersion);
		PackageInfo pInfo;
    	try  
		{  
			// Looks up this app's own package, where flags 0 request no extra data; if the lookup
			// throws, the trace is only printed and the version view keeps its layout text.
			pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);  
			Version.setText(this.getString(R.string.app_name)+"\nVersion "+pInfo.versionName);
		}         
		catch (Exception e)   
		{ 
			e.printStackTrace();
		}  
    	register = findViewById(R.id.registermoreapps);
        register.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    Uri uri = Uri.parse("http://www.appportal.example/User/SignUp.aspx");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // startActivity throws when no installed app handles the URI, and the catch
                    // turns that into a toast.
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(AboutActivity.this, "No Application Found to open link", Toast.LENGTH_SHORT).show();
                }
            }
        });
    	Sndmail=findViewById(R.id.TextView04);
		Sndmail.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("plain/text");
				sendIntent.putExtra(Intent.EXTRA_EMAIL,new String[]{"support@appmaker.example"});
				// The chooser lets the user pick a mail or sharing app; unlike the link handlers,
				// this launch has no catch.
				startActivity(Intent.createChooser(sendIntent,"Send mail..."));
			}
		});
		Website=findViewById(R.id.TextView05);
		Website.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				try
		        {
					Uri uri = Uri.parse("http://www.appmaker.example/");
		            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		            startActivity(intent);		            
		        }
		        catch(Exception e)
		        {
		        	Toast.makeText(AboutActivity.this, "No Application Found to open link", Toast.LENGTH_SHORT).show();
		        }
			}
		});
    }
	@Override
	public void onClick(View v) {
		// contains is case-sensitive, so a value such as "true" selects the Amazon web search
		// while "TRUE" falls to the market: scheme, which targets an installed store app.
		String amazonMarket = this.getResources().getString(R.string.amazon_market);
		switch (v.getId()){
			case R.id.txtmoreapps: {
				try {
					Intent browserIntent = new Intent(Intent.ACTION_VIEW);
					if (amazonMarket.contains("true")){
						browserIntent.setData(Uri.parse("http://www.amazon.com/s/ref=nb_sb_noss?url=search-alias%3Dmobile-apps&field-keywords=appmaker&x=0&y=0"));
					}else{
						browserIntent.setData(Uri.parse("market://search?q=appmaker"));
					}

					// If nothing handles the market: URI, the catch below retries with an https
					// search page.
					startActivity(browserIntent);
				} catch (Exception e) {
					// No store app installed: fall back to the web version
					try {
						if (amazonMarket.contains("true")){
							Uri uri = Uri.parse("http://www.amazon.com/s/ref=nb_sb_noss?url=search-alias%3Dmobile-apps&field-keywords=appmaker&x=0&y=0");
							Intent intent = new Intent(Intent.ACTION_VIEW, uri);
							startActivity(intent);
						}else{
							Uri uri = Uri.parse("https://market.android.com/search?q=appmaker");
							Intent intent = new Intent(Intent.ACTION_VIEW, uri);
							startActivity(intent);
						}
					} catch (Exception e1) {
						// Reached only when the second launch also finds no handler.
						Toast.makeText(AboutActivity.this, "No Application Found to open link", Toast.LENGTH_SHORT).show();
					}
				}
				break;
			}
			default:
				break;
		}
	}
	

}
