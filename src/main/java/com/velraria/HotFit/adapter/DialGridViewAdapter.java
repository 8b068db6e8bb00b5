/*
 * Shows a grid of watch-face previews stored in the app's assets, each captioned with the size of
 * its matching dial file. For each preview path, a dial number is cut from the path. The stored
 * DEVICE_PIXELS preference then picks the asset folder that holds that dial's file and the
 * placeholder image to use. The size is read from the opened asset and formatted by getPrintSize.
 * PNG previews are decoded here and given to Glide as bitmaps; all others are loaded by Glide as
 * GIFs from an asset URL. Both kinds get 35px rounded corners. Tapping a preview reports its
 * position to the listener.
 */
package com.velraria.HotFit.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.velraria.HotFit.R;
import com.velraria.HotFit.storage.PeachPreference;
import com.velraria.HotFit.util.PeachLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class DialGridViewAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Asset-relative paths, one per grid cell; their last three characters decide how the preview
     * is loaded.
     */
    private ArrayList<String> itemImageList;

    private IClickItemListemer mIClickItemListemer;
    private ArrayList<Boolean> itemselectList;



    public DialGridViewAdapter(Context mContext, ArrayList<String> mListItems, ArrayList<Boolean> itemselectList, IClickItemListemer mIClickItemListemer) {
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.itemImageList = mListItems;
        this.itemselectList = itemselectList;
        this.mIClickItemListemer = mIClickItemListemer;

    }

    @Override
    public int getCount() {
        return this.itemImageList.size();
    }

    @Override
    public Object getItem(int i) {
        return this.itemImageList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_view_dial_rectangle, null);
            viewHolder = new ViewHolder();
            viewHolder.dialImageGif = convertView.findViewById(R.id.dial_image_gif);
            viewHolder.dialFileSize = convertView.findViewById(R.id.dial_file_size);
            convertView.setTag(viewHolder);
        } else {
            //通过tag找到缓存的布局
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String dialViewPath = itemImageList.get(position);
        // Default cut: the first 43 characters are dropped, then the last four. For example, a
        // remainder "5.gif" gives the number "5", which later opens ".../watch05/watch1". Each
        // path must be at least 47 characters long, or substring throws.
        String dialViewName = dialViewPath.substring(43);
        String dialViewNumber = dialViewName.substring(0, dialViewName.length() - 4);

        AssetManager am = mContext.getAssets();
        // These defaults stay when no branch below matches or the asset fails to open. The row
        // then shows 0B and the 240x280 placeholder.
        int dialDefultImage = R.mipmap.custom_dial_defult_image_rectangle_240_280;
        long dialFileSize = 0L;
        PeachLogger.e("路径",itemImageList.get(position));
        try {

            // Each branch reads the preference again. Values 3, 4, 5, 6 and 15 keep the default
            // cut. Values 2, 7, 9, 10 and 12 cut at a different offset. Values 8 and 11 also skip
            // five more leading characters of the name. Any other value, such as 1 or 13, matches
            // no branch.
            if (  PeachPreference.getInt("DEVICE_PIXELS") == 2) {
                dialViewName = dialViewPath.substring(49);
                dialViewNumber = dialViewName.substring(0, dialViewName.length() - 4);
                // In every branch the placeholder and size are assigned only after open succeeds,
                // so a missing dial file leaves both defaults untouched.
                InputStream dialInput = am.open("band_dial/square/JL_240x240_round/dial_file/watch0" + dialViewNumber + "/watch1");
                dialDefultImage = R.mipmap.custom_dial_defult_image_240_240;
                // The byte count that available() reports on the newly opened stream is used as
                // the file size.
                dialFileSize = dialInput.available();

            } else if (PeachPreference.getInt("DEVICE_PIXELS") == 3) {
                InputStream dialInput = am.open("band_dial/square/JL_240x280/dial_file/watch0" + dialViewNumber + "/watch1");
                dialFileSize = dialInput.available();
                dialDefultImage = R.mipmap.custom_dial_defult_image_rectangle_240_280;

            } else if (PeachPreference.getInt("DEVICE_PIXELS") == 4) {
                InputStream dialInput = am.open("band_dial/square/JL_128x160/dial_file/watch0" + dialViewNumber + "/watch1");
                dialDefultImage = R.mipmap.custom_dial_defult_image_rectangle_128_160;
                dialFileSize = dialInput.available();

            } else if (PeachPreference.getInt("DEVICE_PIXELS") == 5) {
                InputStream dialInput = am.open("band_dial/square/JL_240x296/dial_file/watch0" + dialViewNumber + "/watch1");
                dialDefultImage = R.mipmap.custom_dial_defult_image_rectangle_240_296;
                dialFileSize = dialInput.available();
            } else if (PeachPreference.getInt("DEVICE_PIXELS") == 6) {
                InputStream dialInput = am.open("band_dial/square/JL_240x288/dial_file/watch0" + dialViewNumber + "/watch1");
                dialDefultImage = R.mipmap.custom_dial_defult_image_rectangle_240_288;
                dialFileSize = dialInput.available();
            } else if (PeachPreference.getInt("DEVICE_PIXELS") == 7) {
                dialViewName = dialViewPath.substring(46);
                dialViewNumber = dialViewName.substring(0, dialViewName.length() - 4);
                InputStream dialInput = am.open("band_dial/square/JL_240x286_C6/dial_file/watch0" + dialViewNumber + "/watch1");
                dialDefultImage = R.mipmap.custom_dial_defult_image_rectangle_240_288;
                dialFileSize = dialInput.available();
            } else if (PeachPreference.getInt("DEVICE_PIXELS") == 8) {
                dialViewName = dialViewPath.substring(49);
                dialViewNumber = dialViewName.substring(5, dialViewName.length() - 4);
                PeachLogger.e("dialViewPath", dialViewPath);
                PeachLogger.e("dialViewName", dialViewName);
                PeachLogger.e("dialViewNumber", dialViewNumber);
                InputStream dialInput = am.open("band_dial/square/JL_701n_360x360_round/dial_file/watch0" + dialViewNumber + "/watch1");
                dialDefultImage = R.mipmap.custom_dial_defult_image_square_360_360;
                dialFileSize = dialInput.available();
            } else if (PeachPreference.getInt("DEVICE_PIXELS") == 9) {
                dialViewName = dialViewPath.substring(48);
                dialViewNumber = dialViewName.substring(0, dialViewName.length() - 4);
                InputStream dialInput = am.open("band_dial/square/JL_701n_240x282/dial_file/watch0" + dialViewNumber + "/watch1");
                dialDefultImage = R.mipmap.custom_dial_defult_image_rectangle_240_284;
                dialFileSize = dialInput.available();
            } else if (PeachPreference.getInt("DEVICE_PIXELS") == 10) {
                dialViewName = dialViewPath.substring(48);
                dialViewNumber = dialViewName.substring(0, dialViewName.length() - 4);
                InputStream dialInput = am.open("band_dial/square/JL_701n_240x296/dial_file/watch0" + dialViewNumber + "/watch1");
                dialDefultImage = R.mipmap.custom_dial_defult_image_rectangle_240_296;
                dialFileSize = dialInput.available();
            } else if (PeachPreference.getInt("DEVICE_PIXELS") == 11) {
                dialViewName = dialViewPath.substring(49);
                dialViewNumber = dialViewName.substring(5, dialViewName.length() - 4);
                PeachLogger.e("dialViewPath", dialViewPath);
                PeachLogger.e("dialViewName", dialViewName);
                PeachLogger.e("dialViewNumber", dialViewNumber);
                InputStream dialInput = am.open("band_dial/square/JL_701n_240x240_round/dial_file/watch0" + dialViewNumber + "/watch1");
                dialDefultImage = R.mipmap.custom_dial_defult_image_240_240;
                dialFileSize = dialInput.available();
            } else if (PeachPreference.getInt("DEVICE_PIXELS") == 12) {
                dialViewName = dialViewPath.substring(48);
                dialViewNumber = dialViewName.substring(0, dialViewName.length() - 4);
                InputStream dialInput = am.open("band_dial/square/JL_701n_240x284/dial_file/watch0" + dialViewNumber + "/watch1");
                dialDefultImage = R.mipmap.custom_dial_defult_image_rectangle_240_288;
                dialFileSize = dialInput.available();
            } else if (PeachPreference.getInt("DEVICE_PIXELS") == 15) {
                InputStream dialInput = am.open("band_dial/square/JL_320x172/dial_file/watch0" + dialViewNumber + "/watch1");
                dialDefultImage = R.mipmap.custom_dial_defult_image_rectangle_320_172;
                dialFileSize = dialInput.available();
            }
        } catch (IOException e) {
            // The failure is only printed, so the row still renders with whatever size and
            // placeholder were set before the throw.
            e.printStackTrace();
        }
        // The caption is the localized size label, a line break, then the formatted size.
        viewHolder.dialFileSize.setText(mContext.getString(R.string.dial_size)+"\n"+getPrintSize(dialFileSize) );

        // Only an exact lowercase "png" ending takes the bitmap path; every other ending is handed
        // to Glide as a GIF.
        String extension = dialViewPath.substring(dialViewPath.length()-3,dialViewPath.length());
        if(extension.equals("png")){
            AssetManager assets = mContext.getAssets();
            InputStream inputStream =  null;
            try {
                // If opening fails, inputStream stays null and is still passed to decodeStream
                // below.
                inputStream = assets.open(itemImageList.get(position));
            } catch (IOException e) {
                e.printStackTrace();
            }
            //设置圆角，参数为圆角大小，单位为px
            RequestOptions ro = new RequestOptions().transform(new RoundedCorners(35));
            // The bitmap is decoded on the calling thread before Glide gets it, which is why the
            // stream can be closed right after this call.
            Glide.with(mContext).load(BitmapFactory.decodeStream(inputStream))
                    .placeholder(dialDefultImage)
                    .apply(ro).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.dialImageGif);
            try {
                if (inputStream != null) inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else
        {
            //设置圆角，参数为圆角大小，单位为px
            RequestOptions ro = new RequestOptions().transform(new RoundedCorners(35));
            Glide.with(mContext)
                    .asGif().load("file:///android_asset/"+itemImageList.get(position))
                    .placeholder(dialDefultImage)
                    .apply(ro).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.dialImageGif);
        }

        // Only the image takes clicks; the position captured here is the one bound on this call.
        viewHolder.dialImageGif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIClickItemListemer.onItemClick(position);
            }
        });

        return convertView;
    }
    //转换文件大小
    public static String getPrintSize(long size) {
        if (size < 1024) {
            return String.valueOf(size) + "B";
        } else {
            size = size / 1024;
        }
        if (size < 1024) {
            return String.valueOf(size) + "KB";
        } else {
            size = size * 100 / 1024;
        }
        // Size is in hundredths of a megabyte here: 1536 KB gives 150, shown as "1.50MB", and
        // 1075 KB gives 104, shown as "1.04MB". For GB it is hundredths again: 1536 MB gives
        // 153600/1024 = 150, shown as "1.50GB".
        if (size < 1024 * 100) {
            return String.valueOf((size / 100)) + "." + (size % 100 < 10 ? "0" : "") + String.valueOf((size % 100)) + "MB";
        } else {
            size = size / 1024;
            return String.valueOf((size / 100)) + "." + (size % 100 < 10 ? "0" : "") + String.valueOf((size % 100)) + "GB";
        }
    }


    @Override
    public boolean isEnabled(int position) {
        return true;
    }


    public interface IClickItemListemer {
        void onItemClick(int position);
    }

    class ViewHolder {
        AppCompatImageView dialImageGif;
        AppCompatImageView dialImageSelect;
        AppCompatTextView dialFileSize;

    }
}
