/*
 * Displays one guide topic as a local HTML page in a WebView, using the file name that main leaves
 * in the static bookname and the folder chosen from main.mListState. Two buttons step the WebView
 * text zoom up or down by 5 percent within fixed bounds. Two image buttons, and matching menu
 * items, open the picture and supplication screens; they are hidden for the two introduction
 * pages. The options menu is built from bookname, its icons are set by item position in
 * onPrepareOptionsMenu, and selections are dispatched by item title.
 */
package com.seldatra.guideenglish;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public  class showcontent extends AppCompatActivity  {

    /**
     * Set by main before this screen starts. It is null when the process was restarted, so
     * onCreate and onCreateOptionsMenu check it for null.
     */
    public static String bookname;
    ImageView showImage,showSuplication;
    WebView wv;
    ProgressDialog pd;
    RelativeLayout main_layout;
    /**
     * Text zoom bounds and the current step, in percent. size starts at 300, the zoom that the page
     * opens with.
     */
    private int minZoom = 200;
    private int maxZoom = 500;
    ImageView zoomIn , zoomOut;
    private int size = 300;

    boolean menu_icon_choice_about = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.content);
        wv = findViewById(R.id.webView1);
        main_layout = findViewById(R.id.main_relative);
        setBG();
        showImage = findViewById(R.id.imageImages);
        showSuplication = findViewById(R.id.imageSuplication);

        zoomIn = findViewById(R.id.zoomIn);
        zoomOut = findViewById(R.id.zoomOut);
        zoomOut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Lowers size by 5 and applies it, but only while size is above 200.
                if (size > minZoom ) {
                    size = size - 5;
                    wv.getSettings().setTextZoom(size);
                }
            }
        });
        zoomIn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Raises size by 5 and applies it while size is below 500. From 300, successive
                // clicks apply 305, 310 and so on, up to 500.
                if (size < maxZoom ) {
                    size = size + 5;
                    wv.getSettings().setTextZoom(size);
                }
            }
        });
        // Every page opens at 300 percent text zoom with the initial scale fixed at 100 percent.
        wv.getSettings().setTextZoom(size);
        wv.setInitialScale(100);

        // Any level other than HAJJ, including MAIN, loads from the umrah/ asset folder.
        if(main.mListState==main.ListState.HAJJ) {
            wv.loadUrl("file:///android_asset/hajj/" + bookname);
        }
        else
        {
            wv.loadUrl("file:///android_asset/umrah/" + bookname);
        }



        // Fits the page to the screen width and allows pinch zoom, while hiding the WebView's own
        // on-screen zoom buttons.
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setUseWideViewPort(true);
        wv.getSettings().setBuiltInZoomControls(true);
        wv.getSettings().setDisplayZoomControls(false);
        pd = new ProgressDialog(showcontent.this);
        pd.setTitle("Loading");

        try {
            Log.d("Nothing!","Nothing!!!: ");

        } catch (Exception e) {
        }
        // Introduction pages have no images or supplications
        if(bookname!=null && (bookname.equalsIgnoreCase("hajj_Introduction.html") || bookname.equalsIgnoreCase("Umrah-Introduction.html"))){

            showImage.setVisibility(View.GONE);
            showSuplication.setVisibility(View.GONE);
        }
        else{

            showImage.setVisibility(View.VISIBLE);
            showSuplication.setVisibility(View.VISIBLE);

        }
        // No extras are passed, so the started screen receives only what the shared statics
        // already hold.
        showImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(showcontent.this,showimages.class);
                startActivity(intent);
                }
        });
        showSuplication.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(showcontent.this,Show_Supplications.class);
                startActivity(intent);
            }
        });

    }
    /**
     * Reads the current topic file as UTF-16, from umrah/ or hajj/ depending on mListState, and
     * puts a newline before each line, so non-empty output starts with "\n". A missing file shows
     * a toast with the exception message and returns what was gathered. Other I/O errors are
     * thrown to the caller.
     */
    private String read_data() throws IOException{

        StringBuilder buf=new StringBuilder();
        try {

            InputStreamReader isr = null;
            if(main.mListState==main.ListState.UMRAH) {

            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
                isr = new InputStreamReader(getAssets().open("umrah/"+bookname), StandardCharsets.UTF_16);
            }


            }
            else if(main.mListState==main.ListState.HAJJ){

                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
                    isr = new InputStreamReader(getAssets().open("hajj/"+bookname), StandardCharsets.UTF_16);
                }

            }


            BufferedReader reader=new BufferedReader(isr);
            String line;
            while ((line=reader.readLine())!=null) {
                buf.append("\n");
                buf.append(line);

            }isr.close();

        }catch (FileNotFoundException e) {
            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return buf.toString();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Introduction pages get an "About" item with the info icon set in onPrepareOptionsMenu.
        // All other pages get "Images" and "supplications", in that order. Every page then gets
        // "Settings" last.
        if(bookname!=null && (bookname.equalsIgnoreCase("hajj_Introduction.html")|| bookname.equalsIgnoreCase("Umrah-Introduction.html"))){
            menu.add("About");
            menu_icon_choice_about = true;
        }
        else {
            menu_icon_choice_about = false;
            menu.add("Images");
            menu.add("supplications");

        }
        menu.add("Settings");
        return super.onCreateOptionsMenu(menu);
    }
    /**
     * Matches selections by title, ignoring case, so these strings must equal the titles given in
     * onCreateOptionsMenu. Every selection also reaches super.
     */
    public boolean onOptionsItemSelected(MenuItem item) {

        String title = item.getTitle().toString();

        if (title.equalsIgnoreCase("Images")) {
            startActivity(new Intent(showcontent.this,showimages.class));

        }
        else if(title.equalsIgnoreCase("supplications")){
            startActivity(new Intent(showcontent.this,Show_Supplications.class));

        }
        else if(title.equalsIgnoreCase("About")){
            startActivity(new Intent(showcontent.this,AboutActivity.class));

                    }
        else if(title.equalsIgnoreCase("Settings")){
            startActivity(new Intent(showcontent.this,Settings.class));
        }

        return super.onOptionsItemSelected(item);

    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Depends on item order: in about mode item 0 is About; otherwise item 0 is Images and
        // item 1 is supplications. Settings comes last and keeps its title without an icon.
        if(menu_icon_choice_about){
            menu.getItem(0).setIcon(android.R.drawable.ic_menu_info_details);
        }
        else{
            menu.getItem(0).setIcon(android.R.drawable.ic_menu_gallery);
            menu.getItem(1).setIcon(R.drawable.suplication_icon);
        }


        return super.onPrepareOptionsMenu(menu);
    }
    /**
     * Reads BGCOLOR from the private MY_SHARED_PREF preferences, defaulting to "Dkgray", and maps
     * the name to a Color constant. Matching is case-sensitive, so a stored "green" hits the
     * default branch and leaves the background unchanged.
     */
    public void setBG() {

        SharedPreferences bg_setting;

        String color;

        bg_setting = getSharedPreferences("MY_SHARED_PREF",
                MODE_PRIVATE);

        color = bg_setting.getString("BGCOLOR", "Dkgray");
        switch (color) {
            case "Yellow":
                main_layout.setBackgroundColor(Color.YELLOW);
                break;
            case "Green":
                main_layout.setBackgroundColor(Color.GREEN);
                break;

            case "Red":
                main_layout.setBackgroundColor(Color.RED);
                break;

            case "Blue":
                main_layout.setBackgroundColor(Color.BLUE);
                break;

            case "White":
                main_layout.setBackgroundColor(Color.WHITE);
                break;

            case "Magenta":
                main_layout.setBackgroundColor(Color.MAGENTA);
                break;

            case "Cyan":
                main_layout.setBackgroundColor(Color.CYAN);
                break;

            case "Dkgray":
                main_layout.setBackgroundColor(Color.DKGRAY);
                break;

            case "Gray":
                main_layout.setBackgroundColor(Color.GRAY);
                break;

            case "Ltgray":
                main_layout.setBackgroundColor(Color.LTGRAY);
                break;

            case "Transparent":
                main_layout.setBackgroundColor(Color.TRANSPARENT);
                break;
            default:
                break;
        }

    }
}
