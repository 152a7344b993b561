/*
 * Presents a two-level menu of Hajj and Umrah guide topics in a single ListView, then opens the
 * chosen topic's HTML page in showcontent. The list starts with two top-level rows. Tapping one
 * swaps in the Hajj or Umrah topic list and records the level in the static mListState; back
 * restores the top level or shows an exit dialog. Choosing a topic writes the asset file name into
 * showcontent.bookname and a picture set into mImagestype before showcontent starts, because that
 * screen reads those statics and mListState rather than intent extras. The toolbar menu shares the
 * app, opens its store page or opens a developer page.
 */
package com.seldatra.guideenglish;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

public class main extends AppCompatActivity implements  Handler.Callback{

    /**
     * Asset file name of the typeface that every list row loads from the "Font/" asset folder in
     * getView.
     */
    public static String mfontfaceName="IslamicFontnew.ttf";

 /**
  * Picture set for the chosen topic. Hajj topics map one to one in list order. Umrah topics reuse
  * IHRAM, ATAWAF, SAI and HAIRCUT.
  */
 public static  enum Imagestype{
        INTRODUCTION,IHRAM,ATAWAF,SAI,HAIRCUT,IHRAM_TAMMATU,SPINDING_NIGHT_MINA,ATTENDING_ARFAH,STAY_IN_MUZADLFA,THROWINGJAMRAT,SLAUGHTERING,SHAVING2,
        TAWAF_E_IFADAH,SAIBWSM,RAMI,TAWAF_E_WIDA,PROPHET_MOSQUE}


    /**
     * Current list level. It is static so that showcontent can read it to choose its asset folder,
     * and the adapter also reads it at draw time to choose row icons.
     */
    enum ListState{MAIN,HAJJ,UMRAH};
    public static  ListState mListState;
    public static Imagestype mImagestype;
    public static Handler mHandler;
    MyCustomAdapterforlist adapter;
    ListView mainlist ;
    Toolbar toolbar;
    /**
     * The three backing lists are filled once in onCreate and never changed. Switching level swaps
     * which list the adapter wraps.
     */
    ArrayList<String> MainList = new ArrayList<String>();
    ArrayList<String> Umrahlist = new ArrayList<String>();
    ArrayList<String> Hajjlist = new ArrayList<String>();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Init();
        mHandler=new Handler();
        // The two top-level rows carry empty text, so they show only the hajj and umrah icons that
        // Setlist_icon assigns to positions 0 and 1. The list size of two sets how many rows
        // appear.
        MainList.add("");
        MainList.add("");
        // List order matters: each index must match the same case in ProcessHajjData,
        // ProcessUmmrahData and Setlist_icon, or a label would open the wrong page or show the
        // wrong icon.
        Addhajj_umrahList();
        adapter = new MyCustomAdapterforlist(main.this, R.layout.row_item, MainList);
        mainlist.setAdapter(adapter);
        // Rows are drawn later, during layout, so setting MAIN after setAdapter still makes
        // Setlist_icon pick the top-level icons. It also resets any level left in the static from
        // an earlier instance.
        mListState=ListState.MAIN;
        mainlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                mainlist.clearFocus();
                // A tap at the top level only changes level; a tap at a topic level opens that
                // topic. The state is changed before a new adapter is set because Setlist_icon
                // reads mListState while rows draw. For example, at MAIN, position 1 switches to
                // UMRAH with five rows; position 2 there calls ProcessUmmrahData(2), which loads
                // "Tawaf.html" with ATAWAF.
                if(mListState==ListState.MAIN) {

                    switch (position) {
                        case 0:
                            mListState=ListState.HAJJ;
                            adapter = new MyCustomAdapterforlist(main.this, R.layout.row_item, Hajjlist);
                            mainlist.setAdapter(adapter);

                            break;
                        case 1:
                            mListState=ListState.UMRAH;
                            adapter = new MyCustomAdapterforlist(main.this, R.layout.row_item, Umrahlist);
                            mainlist.setAdapter(adapter);

                            break;
                        default:
                            break;
                    }
                } else if(mListState==ListState.HAJJ){

                    ProcessHajjData(position);


                }
                else if(mListState==ListState.UMRAH){


                    ProcessUmmrahData(position);

                }


            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    private int counter=1;
    @Override
    protected void onPause() {
        super.onPause();


    }

    /**
     * Maps a Hajj list position (0 to 16) to a file name that showcontent appends to its hajj/
     * asset path, plus the matching picture set. A position with no case hits the default branch,
     * which leaves both statics at their previous values, and showcontent is still started.
     */
    private void ProcessHajjData(int position){

        switch (position)
        {

            case 0:
                showcontent.bookname="hajj_Introduction.html";
                main.mImagestype=Imagestype.INTRODUCTION;
                break;
            case 1:
                showcontent.bookname="hajj_Ihram.html";
                main.mImagestype=Imagestype.IHRAM;
                break;
            case 2:
                showcontent.bookname="Arrival Tawaf.html";
                main.mImagestype=Imagestype.ATAWAF;
                break;
            case 3:
                showcontent.bookname="hajj_Saai.html";
                main.mImagestype=Imagestype.SAI;
                break;
            case 4:
                showcontent.bookname="hajj_Shaving or Haricut.html";
                main.mImagestype=Imagestype.HAIRCUT;
                break;
            case 5:

                showcontent.bookname="hIhramforTamattuHajj.html";
                main.mImagestype=Imagestype.IHRAM_TAMMATU;
                break;
            case 6:
                showcontent.bookname="hajj_Spending night in mina.html";
                main.mImagestype=Imagestype.SPINDING_NIGHT_MINA;
                break;
            case 7:
                showcontent.bookname="hajj_Attending Arfah.html";
                main.mImagestype=Imagestype.ATTENDING_ARFAH;
                break;
            case 8:
                showcontent.bookname="hajj_Stay in Muzdalifah.html";
                main.mImagestype=Imagestype.STAY_IN_MUZADLFA;
                break;
            case 9:
                showcontent.bookname="hajj_Throwing Jamarat.html";
                main.mImagestype=Imagestype.THROWINGJAMRAT;
                break;


             case 10:
                showcontent.bookname="hajj_Slaughtering.html";
                main.mImagestype=Imagestype.SLAUGHTERING;
                break;
            case 11:
                showcontent.bookname="hShaving or Haircut2.html";
                main.mImagestype=Imagestype.SHAVING2;
                break;
             case 12:
                showcontent.bookname="TawafeIfadah.html";
                main.mImagestype=Imagestype.TAWAF_E_IFADAH;
                break;
            case 13:
                showcontent.bookname="hSaiBetweenSafa&Marwah.html";
                main.mImagestype=Imagestype.SAIBWSM;
                break;
            case 14:
                showcontent.bookname="hajj_RamiofJamarat1.html";
                main.mImagestype=Imagestype.RAMI;
                break;
            case 15:
                showcontent.bookname="Tawaf-e-Wida.html";
                main.mImagestype=Imagestype.TAWAF_E_WIDA;
                break;
            case 16:
                showcontent.bookname="VisitingtheProphetMosque.html";
                main.mImagestype=Imagestype.PROPHET_MOSQUE;
                break;
            default:
                break;

        }

        // Shows an indeterminate, untitled "Working.." dialog, then starts showcontent from a new
        // thread and dismisses the dialog there. NEW_TASK is required because the intent is
        // started from the application context rather than from an activity. SINGLE_TOP reuses a
        // showcontent that is already on top instead of stacking another.
        final ProgressDialog pd = ProgressDialog.show(main.this, "", "Working..", true);
        Thread timer = new Thread() {
            public void run() {

                Intent intent  =new Intent(getApplicationContext(),showcontent.class);

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                pd.dismiss();
            }
        };

        timer.start();

    }
    /**
     * Umrah version of the topic mapping for the five Umrah rows. Positions 1 to 4 reuse the Hajj
     * picture sets. Position 0 sets only the file name, so mImagestype keeps its last value, and
     * showcontent hides the image and supplication buttons for "Umrah-Introduction.html".
     */
    private void ProcessUmmrahData(int position){

        switch (position)
        {
            case 0:
                showcontent.bookname="Umrah-Introduction.html";
                break;
            case 1:
                showcontent.bookname="Al Ihram.html";
                main.mImagestype=Imagestype.IHRAM;
                break;
            case 2:
                showcontent.bookname="Tawaf.html";
                main.mImagestype=Imagestype.ATAWAF;
                break;
            case 3:
                showcontent.bookname="Sai.html";
                main.mImagestype=Imagestype.SAI;
                break;
            case 4:
                showcontent.bookname="Hair Cut.html";
                main.mImagestype=Imagestype.HAIRCUT;
                break;
            default:
                break;

        }

        // Same launch sequence as the Hajj path. Because mListState is UMRAH at this point,
        // showcontent loads the file from its umrah/ asset folder.
        final ProgressDialog pd = ProgressDialog.show(main.this, "", "Working..", true);
        Thread timer = new Thread() {
            public void run() {

                Intent intent  =new Intent(getApplicationContext(),showcontent.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                pd.dismiss();
            }
        };

        timer.start();

    }

    /**
     * Must run before onCreate calls setAdapter, since mainlist stays null until the view is found
     * here.
     */
    private void Init() {

        mainlist = findViewById(R.id.listView1);


    }
    /**
     * Labels are shown exactly as written, including the leading space in " Slaughter". Index 10
     * of Hajjlist, for example, opens hajj_Slaughtering.html with the slaughter icon.
     */
    private void Addhajj_umrahList(){
        Umrahlist.add("Introduction to umrah");
        Umrahlist.add("Ihram");
        Umrahlist.add("Tawaaf around the House");
        Umrahlist.add("Safa and Marwa");
        Umrahlist.add("Shaving hair or shorten it");

        Hajjlist.add("Introduction to Hajj");
        Hajjlist.add("Ihram for Miqat");
        Hajjlist.add("Arrival Tawaf");
        Hajjlist.add("Sai");
        Hajjlist.add("Shaving or Haircut");
        Hajjlist.add("Ihram for Tamattu");
        Hajjlist.add("The night in Mina");
        Hajjlist.add("Attending Arfah");
        Hajjlist.add("Stay in Muzdalifah");
        Hajjlist.add("Throwing Jamarat");
        Hajjlist.add(" Slaughter");
        Hajjlist.add("Shaving or Haircut 2");
        Hajjlist.add("Tawaf-e-Ifadah");
        Hajjlist.add("Sai B/W Safa & Marwah");
        Hajjlist.add("Rami");
        Hajjlist.add("Tawaf-e-Wida");
        Hajjlist.add("Visiting to Prophet's Mosque");
    }

    /**
     * Adapter shared by all three levels. Each row gets the custom font, right alignment, size-20
     * text passed through UrduUtilities.reshape, and an icon chosen from the current level and
     * position. The iv field holds only the most recently inflated image, so Setlist_icon must run
     * inside the same getView call that set it.
     */
    class MyCustomAdapterforlist extends ArrayAdapter<String> {
        Context mCtx;
        List<String> mList;
        ImageView iv;

        MyCustomAdapterforlist(Context mCtx, int rowLayout, List<String> mList) {
            super(mCtx, rowLayout, mList);
            this.mCtx = mCtx;
            this.mList = mList;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A fresh row is inflated on every call and convertView is not reused, so each row
            // rebuilds its views and reloads its typeface.
            convertView = getLayoutInflater().inflate(R.layout.row_item, null, false);
            TextView textViewItem = convertView.findViewById(R.id.main_row_txt);
            iv = convertView.findViewById(R.id.main_row_img);
            Typeface myfont = Typeface.createFromAsset(getAssets(),"Font/"+ mfontfaceName);
            textViewItem.setTypeface(myfont);
            textViewItem.setGravity(Gravity.RIGHT);
            textViewItem.setTextSize(20);
            textViewItem.setText(UrduUtilities.reshape(mList.get(position)));
            Setlist_icon(position);

            return convertView;
        }
        /**
         * Chooses the drawable from mListState and the position. A position with no case keeps
         * whatever image the row layout defines. Some Hajj steps share art: positions 4 and 11
         * both use haircut, and positions 2 and 15 both use tawaf.
         */
        private void Setlist_icon(int position){

            if(mListState==ListState.MAIN){

                switch (position){
                    case 0:

                        iv.setImageResource(R.drawable.hajjj);
                        break;
                    case 1:
                        iv.setImageResource(R.drawable.ummrah);
                        break;
                    default:
                        break;
                }
            }
            else if(mListState==ListState.HAJJ){
                switch (position)
                {

                    case 0:

                        iv.setImageResource(R.drawable.introduction);
                        break;
                    case 1:
                        iv.setImageResource(R.drawable.ihram);
                        break;
                    case 2:
                        iv.setImageResource(R.drawable.tawaf);
                        break;
                    case 3:
                        iv.setImageResource(R.drawable.sai);
                        break;
                    case 4:
                        iv.setImageResource(R.drawable.haircut);
                        break;
                    case 5:

                        iv.setImageResource(R.drawable.ahramtamtu);
                        break;
                    case 6:
                        iv.setImageResource(R.drawable.spendingnight);
                        break;
                    case 7:
                        iv.setImageResource(R.drawable.arafah);
                        break;
                    case 8:
                        iv.setImageResource(R.drawable.stayinmuzdalifa);
                        break;
                    case 9:
                        iv.setImageResource(R.drawable.throwringjamrat);
                        break;
                    case 10:
                        iv.setImageResource(R.drawable.slaughter);
                        break;
                    case 11:
                        iv.setImageResource(R.drawable.haircut);
                        break;
                    case 12:
                        iv.setImageResource(R.drawable.itawaf);
                        break;
                    case 13:
                        iv.setImageResource(R.drawable.safamarwa);
                        break;
                    case 14:
                        iv.setImageResource(R.drawable.rami);
                        break;
                    case 15:
                        iv.setImageResource(R.drawable.tawaf);
                        break;
                    case 16:
                        iv.setImageResource(R.drawable.prophetmosque);
                        break;
                    default:
                        break;

                }

            }
            else if (mListState==ListState.UMRAH)
            {


                switch (position)
                {
                    case 0:
                        iv.setImageResource(R.drawable.introduction);
                        break;
                    case 1:
                        iv.setImageResource(R.drawable.ihram);
                        break;
                    case 2:
                        iv.setImageResource(R.drawable.tawaf);
                        break;
                    case 3:
                        iv.setImageResource(R.drawable.sai);
                        break;
                    case 4:
                        iv.setImageResource(R.drawable.haircut);
                        break;
                    default:
                        break;

                }
            }

        }
    }
    /**
     * From a topic list, back returns to the top level by rebuilding the adapter on MainList. At
     * the top level, or if the list view was never found, it shows CustomDialogClass at full width
     * and content height. The window size is set after show(). super is never called, so back
     * alone never closes this screen.
     */
    public void onBackPressed() {
        if(mainlist!=null){

            if(mListState!=ListState.MAIN) {
                mListState=ListState.MAIN;
                adapter = new MyCustomAdapterforlist(main.this, R.layout.row_item, MainList);
                mainlist.setAdapter(adapter);
            }
            else {
                CustomDialogClass cdc = new CustomDialogClass(this);
                cdc.show();
                cdc.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
        else {
            CustomDialogClass cdc = new CustomDialogClass(this);
            cdc.show();
            cdc.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        }

    }

    /**
     * Returning false reports every message as not handled.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {
            // Shares plain text containing the store link built from this app's package name, and
            // lets the user pick the target app through a chooser.
            case R.id.shareApp:
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);

                intent.setType("text/plain");
                intent.putExtra(
                        android.content.Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id="
                                + this.getPackageName());
                this.startActivity(Intent.createChooser(intent, "Share Via"));
                return true;

            case R.id.rateUs:
                // Tries the market: scheme first. If no installed app handles it,
                // ActivityNotFoundException triggers the web-address fallback. On API 21 and
                // above, NO_HISTORY keeps the store page off the back stack, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it as a separate task.
                Uri uri = Uri.parse("market://details?id="+getApplicationContext().getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName())));
                }


                return true;

            // Opens the developer page in whichever app handles the web address.
            case R.id.more_apps:

                try {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
                }

                return true;

            default:
                // Unhandled menu ids, including the toolbar's own items, go to the superclass.
                return super.onOptionsItemSelected(item);
        }
    }

}
