/*
 * Decodes a barcode or QR code from an image file and returns its text, or "" when the path is
 * blank or nothing can be read. The image is read twice: first only for its size, then downsampled
 * so its height is near 200 pixels. ZBar is tried first on a one-byte-per-pixel buffer, and
 * ZXing's QRCodeReader with a UTF8 hint runs only when ZBar returns blank. Any exception is
 * printed and ends in "".
 */
package com.dallalix.teldatro.module.scancode.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dtr.zbar.build.ZBarDecoder;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.dallalix.teldatro.module.scancode.decoding.RGBLuminanceSource;
import com.teldatro.utils.StringUtils;

import java.util.Hashtable;

public class Utils {
	
	public static String scanningImage(String path) {  
        if(StringUtils.isBlank(path))  
            return "";  
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();  
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8"); //设置二维码内容的编码  
        BitmapFactory.Options options = new BitmapFactory.Options();  
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and allocates
        // no pixels, so size can be checked cheaply.
        options.inJustDecodeBounds = true;
        
        //获取图片大小
        BitmapFactory.decodeFile(path, options);
        
        options.inJustDecodeBounds = false;
        // Integer division of the height by 200, for example 1000 gives 5 and 150 gives 0, which
        // is raised to 1 so small images are not downsampled.
        int inSampleSize = (int) (options.outHeight /   
                (float) 200);  
        if (inSampleSize <= 0)  
            inSampleSize = 1;  
        options.inSampleSize = inSampleSize;
        Bitmap scanBitmap = BitmapFactory.decodeFile(path, options);  
        Result result;  
        try {  
        	
        	// If the file could not be decoded, scanBitmap is null and getWidth throws inside this
        	// try, so the method returns "".
        	ZBarDecoder zbarDecoder = new ZBarDecoder();  
            int width = scanBitmap.getWidth();  
            int height = scanBitmap.getHeight();  
            int[] pixels = new int[width * height];  
  
            scanBitmap.getPixels(pixels, 0, width, 0, 0, width, height);  
  
            byte[] bytes = new byte[width*height];  
             // The cast keeps only the lowest 8 bits of each ARGB pixel, which is the blue
             // channel.
             for(int i=0;i<pixels.length;i++){  
                 bytes[i] = (byte)pixels[i];  
             }  
  
             String scanCode = zbarDecoder.decodeRaw(bytes, width, height);  
             
             if(!StringUtils.isBlank(scanCode)) {
            	 if(scanBitmap != null) {
            		 scanBitmap.recycle();
            	 }
            	 return scanCode;
             }
        	
            RGBLuminanceSource yuvLuminanceSource = new RGBLuminanceSource(scanBitmap);   
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(yuvLuminanceSource));   
            QRCodeReader reader = new QRCodeReader();   
            // QRCodeReader throws when no code is found, which lands in the catch below.
            result = reader.decode(binaryBitmap, hints);   
            if(result != null && !StringUtils.isBlank(result.getText())) {
            	if(scanBitmap != null) {
	       		 	scanBitmap.recycle();
           	 	}
            	return result.getText();   
            }
            
        } catch (Exception e) {  
            e.printStackTrace();  
        }  
        
        return "";
    } 

}
