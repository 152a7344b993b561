/*
 * Shows one image at a time from a slice of a string array resource of drawable names, with the
 * left and right views stepping backward and forward through that slice. The slice bounds come
 * from Arraylimit constants picked by the image type held in main.mImagestype. The current
 * position is turned into a drawable resource ID each time an image is shown. The bounds and
 * position are saved to the Bundle and read back when the activity is recreated.
 */
package com.seldatra.guideenglish;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class showimages extends AppCompatActivity {
    ImageView img_left;
    ImageView img_main;
    ImageView img_right;
    Arraylimit obj_arraylimit;
    /**
     * STARTINDEX and ENDINDEX are inclusive indexes into the preloadedimages array, and the
     * buttons keep POINTER between them.
     */
    int STARTINDEX;
    int POINTER;
    int ENDINDEX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showimages);
        init();                   //Initialize View
        obj_arraylimit=new Arraylimit();
        // setINDEX must run after init(), because each case loads the first image into img_main.
        // The type is null when the process was restarted; the saved range below is used then.
        if (main.mImagestype!=null) setINDEX();              //Set START AND END INDEX
        // The restored values replace those just set by setINDEX, so after a rotation the viewer
        // stays on the image it showed rather than going back to the start; for example, a saved
        // pointer of 5 wins over the start index.
        if (savedInstanceState!=null)
        {
            STARTINDEX=savedInstanceState.getInt("start_index");
            ENDINDEX=savedInstanceState.getInt("end_index");
            POINTER=savedInstanceState.getInt("pointer");
            // The image is loaded again because the restored pointer may differ from the one
            // setINDEX displayed.
            img_main.setImageResource(Load_images(POINTER));
        }
        //NEXT BTN CLICKED
        img_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Next_Image();
            }
        });
        //PREVIOUS BTN CLICKED
        img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Previous_Image();
            }
        });

    }

    /**
     * The three views stay null until this lookup runs, so nothing may call setImageResource
     * before it.
     */
    private void init() {
        img_left=findViewById(R.id.img_left);
        img_right=findViewById(R.id.img_right);
        img_main=findViewById(R.id.mainimage);

    }

    /*For previous image click*/
    private void Previous_Image() {
        // The check only allows stepping back while above the start; with range 3..7 and pointer
        // 3, a click does nothing.
        if(POINTER>STARTINDEX){
       
            POINTER=POINTER-1;
            img_main.setImageResource(Load_images(POINTER));
        }
    }
  /*For Next  image click*/
    private void Next_Image() {
        // Stepping forward stops at ENDINDEX, so the last image of the range is the highest shown.
        if (POINTER+1<=ENDINDEX) {
            // With range 3..7, pointer 6 moves to 7; at 7 the test 8<=7 fails and further clicks
            // are ignored.
            POINTER=POINTER+1;
            img_main.setImageResource(Load_images(POINTER));
        }
    }

    /*Sets the image range for the selected image type*/
    public void setINDEX() {
        // Each case sets both bounds, resets the pointer to the start and shows that first image.
        // A type with no case changes nothing, leaving the fields at 0 on a fresh start and
        // showing no image.
        switch(main.mImagestype)
        {
            case ATAWAF:
                STARTINDEX=Arraylimit.TAWAF_START_INDEX;
                ENDINDEX=Arraylimit.TAWAF_END_INDEX;
                POINTER=STARTINDEX;
                img_main.setImageResource(Load_images(POINTER));
                break;
            case HAIRCUT:
                STARTINDEX=Arraylimit.HAIRCUT_START_INDEX;
                ENDINDEX=Arraylimit.HAIRCUT_END_INDEX;
                POINTER=STARTINDEX;
                img_main.setImageResource(Load_images(POINTER));
                break;
            case IHRAM:
                STARTINDEX=Arraylimit.IHRAM_START_INDEX;
                ENDINDEX=Arraylimit.IHRAM_END_INDEX;
                POINTER=STARTINDEX;
                img_main.setImageResource(Load_images(POINTER));
                break;
            case SAI:
                STARTINDEX=Arraylimit.SAI_START_INDEX;
                ENDINDEX=Arraylimit.SAI_END_INDEX;
                POINTER=STARTINDEX;
                img_main.setImageResource(Load_images(POINTER));
                break;
            case ATTENDING_ARFAH:
                STARTINDEX=Arraylimit.ATTENDING_ARFAH_START_INDEX;
                ENDINDEX=Arraylimit.ATTENDING_ARFAH_END_INDEX;
                POINTER=STARTINDEX;
                img_main.setImageResource(Load_images(POINTER));
                break;
            case STAY_IN_MUZADLFA:
                STARTINDEX=Arraylimit.STAY_IN_MUZADLFA_START_INDEX;
                ENDINDEX=Arraylimit.STAY_IN_MUZADLFA_END_INDEX;
                POINTER=STARTINDEX;
                img_main.setImageResource(Load_images(POINTER));
                break;
            case SPINDING_NIGHT_MINA:
                STARTINDEX=Arraylimit.SPINDING_NIGHT_MINA_START_INDEX;
                ENDINDEX=Arraylimit.SPINDING_NIGHT_MINA_END_INDEX;
                POINTER=STARTINDEX;
                img_main.setImageResource(Load_images(POINTER));
                break;
            case THROWINGJAMRAT:
                STARTINDEX=Arraylimit.THROWINGJAMRAT_START_INDEX;
                ENDINDEX=Arraylimit.THROWINGJAMRAT_END_INDEX;
                POINTER=STARTINDEX;
                img_main.setImageResource(Load_images(POINTER));
                break;
            case SLAUGHTERING:
                STARTINDEX=Arraylimit.SLAUGHTERING_START_INDEX;
                ENDINDEX=Arraylimit.SLAUGHTERING_END_INDEX;
                POINTER=STARTINDEX;
                img_main.setImageResource(Load_images(POINTER));
                break;

            case TAWAF_E_WIDA:
                STARTINDEX=Arraylimit.TAWAF_E_WIDA_START_INDEX;
                ENDINDEX=Arraylimit.TAWAF_E_WIDA_END_INDEX;
                POINTER=STARTINDEX;
                img_main.setImageResource(Load_images(POINTER));
                break;
        }
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // These are the same three keys read in onCreate; the image itself is not reloaded here,
        // since onCreate already displayed it.
        if (savedInstanceState!=null)
        {
            STARTINDEX=savedInstanceState.getInt("start_index");
            ENDINDEX=savedInstanceState.getInt("end_index");
            POINTER=savedInstanceState.getInt("pointer");
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Reads the name at index from the array and resolves it to a drawable ID in the package that
     * owns the array. getIdentifier returns 0 when no drawable has that name, and an index outside
     * the array throws.
     */
    private int Load_images(int index) {
        Resources res = getResources();
        // The array is read again on every call, not cached.
        String[] imageNames = res.getStringArray(R.array.preloadedimages);   //contains all the images names


        String packName = res.getResourcePackageName(R.array.preloadedimages);

       return res.getIdentifier(imageNames[index], "drawable",packName );
    }

    @Override
    protected void onSaveInstanceState(Bundle outstate) {
        // The key names must match those read in onCreate and onRestoreInstanceState, or the
        // restored values fall back to 0.
        outstate.putInt("start_index",STARTINDEX);
        outstate.putInt("end_index",ENDINDEX);
        outstate.putInt("pointer",POINTER);
        super.onSaveInstanceState(outstate);
    }
}
