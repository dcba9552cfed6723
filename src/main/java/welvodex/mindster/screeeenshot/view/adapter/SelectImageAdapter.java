/*
 * Feeds a list of image files to a RecyclerView, one row_select_image row each, loading thumbnails
 * with Picasso and showing a tick on the selected row. A tap reaches the ViewHolder's
 * onSelectImage: when an ImageSelectionCallback is set, the file's absolute path is handed to it;
 * otherwise the adapter keeps a single selection in selectedImagePos, readable through
 * getSelectedImagePath. The list is held by reference as given.
 */
package welvodex.mindster.screeeenshot.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import welvodex.mindster.screeeenshot.R;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class SelectImageAdapter extends RecyclerView.Adapter<SelectImageAdapter.ViewHolder> {

    /**
     * -1 means no row is selected; otherwise it is an adapter position into screenShots.
     */
    int selectedImagePos=-1;
    private Context context;
    private List<File> screenShots;

    private final  int imageMaxSize;

    ImageSelectionCallback imageSelectionCallback;


    public SelectImageAdapter(Context context, List<File> screenShots) {
        this.context = context;
        this.screenShots = screenShots;

        // Half the display height in pixels, read through the Activity's window manager, so the
        // context must be an Activity or the cast throws ClassCastException.
        imageMaxSize=((Activity)context).getWindowManager().getDefaultDisplay().getHeight()/2;
    }

    public void setImageSelectionCallback(ImageSelectionCallback imageSelectionCallback) {
        this.imageSelectionCallback = imageSelectionCallback;
    }

    @Override
    public SelectImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_select_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectImageAdapter.ViewHolder holder, int position) {
        // The ImageView's tag holds the path last loaded into it, so rebinding the same file, as
        // after notifyItemChanged for a tick change, skips a new Picasso load and its placeholder;
        // a recycled view that showed another file gets reloaded.
        if(!screenShots.get(position).getAbsolutePath().equals(holder.imageView.getTag())) {
            Picasso.with(context).load(screenShots.get(position)).placeholder(R.drawable.loading_icon).into(holder.imageView);

            holder.imageView.setTag(screenShots.get(position).getAbsolutePath());
        }
        if(selectedImagePos==position){
            holder.img_tick.setVisibility(View.VISIBLE);
        }else{
            holder.img_tick.setVisibility(View.GONE);
        }
    }


    /*
    In this function bitmap is passed as parameter
    and using its width and height we are changing it.
    */

    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        // The longer side becomes maxSize. For a 1080x1920 image and maxSize 960: ratio 0.5625,
        // height 960, width 960 * 0.5625 = 540.
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        // A square image has ratio 1 and takes the else branch, giving maxSize by maxSize.
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    @Override
    public int getItemCount() {
        return screenShots.size();
    }

    public String getSelectedImagePath(){
        // Returns null when nothing is selected.
        return  selectedImagePos == -1 ? null : screenShots.get(selectedImagePos).getAbsolutePath();
       }

    /**
     * Non-static, so it reads the adapter's list, selection and callback directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.imageView)
        ImageView imageView;
        @Bind(R.id.img_tick)
        ImageView img_tick;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @OnClick(R.id.imageView)
        public void onSelectImage() {

            if(imageSelectionCallback!=null){
                imageSelectionCallback.onImageSelected(screenShots.get(getAdapterPosition()).getAbsolutePath());
            }else {

                // Trace without a callback: with row 2 selected, tapping row 5 sets 5 and redraws
                // rows 5 and 2; tapping row 5 again sets -1 and redraws row 5 twice.
                int oldPos=selectedImagePos;

                // tapping the selected image again clears the selection
                if(selectedImagePos==getAdapterPosition()) {
                    selectedImagePos=-1;
                    notifyItemChanged(getAdapterPosition());
                }else {
                    selectedImagePos=getAdapterPosition();
                    notifyItemChanged(getAdapterPosition());
                }

                if(oldPos!=-1)
                    notifyItemChanged(oldPos);
            }

        }
    }

    public interface  ImageSelectionCallback {
        void onImageSelected(String selectedImagePath);
    }
}
