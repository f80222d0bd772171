/*
 * Writes a bitmap as a JPEG file under external storage on a background thread, registers it with
 * the media gallery, and then hides the snapshot view on the UI thread. doInBackground ignores its
 * Integer parameters and returns an empty string, so onPostExecute behaves the same whatever the
 * outcome of the save.
 */
package com.dorrobex.module.tiny.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.dorrobex.module.tiny.widget.SmartImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaveTask extends AsyncTask<Integer, Integer, String> {
	
	private Context context;
	private SmartImageView snapshot;
	private Bitmap bitmap;
	
	public ImageSaveTask(Context context,SmartImageView snapshot,Bitmap bitmap){
		this.context = context;
		this.snapshot = snapshot;
		this.bitmap = bitmap;
	}
	
	@Override
    protected void onPreExecute() {
    }
 
    @Override
    protected String doInBackground(Integer... params) {
    	// A failed write returns early inside saveImageToGallery, so no exception reaches this
    	// point.
    	saveImageToGallery(context, bitmap);
        return "";
    }
 
    @Override
    protected void onProgressUpdate(Integer... values) {
 
    }
 
    @Override
    protected void onPostExecute(String result) {
    	// Runs on the UI thread after the background work, even when the save failed.
    	snapshot.setVisibility(View.INVISIBLE);
        
    }
    
	private void saveImageToGallery(Context context, Bitmap bmp) {
		// mkdir creates only the last folder level, and its result is not checked; a failed create
		// surfaces later as an IOException when the stream opens.
		File appDir = new File(Environment.getExternalStorageDirectory(), "oxplayer");
		if (!appDir.exists()) {
			appDir.mkdir();
		}
		// The current millisecond time plus ".jpg", for example 1700000000000.jpg.
		String fileName = System.currentTimeMillis() + ".jpg";
		File file = new File(appDir, fileName);
		try (FileOutputStream fos = new FileOutputStream(file)) {
			// Quality 100 is the highest JPEG setting; try-with-resources closes the stream after
			// the flush.
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
		} catch (IOException e) {
			return;
		}
		// Runs only once the file is written.
		try {
		
			MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
		} catch (FileNotFoundException e) {
		
		}
		// Sent even if insertImage threw, because that exception is caught above.
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
	}

}
