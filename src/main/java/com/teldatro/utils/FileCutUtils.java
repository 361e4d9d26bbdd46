/*
 * Cuts a file into numbered pieces beside it and joins pieces back, copying through
 * RandomAccessFile in 1024-byte chunks. getSplitFile computes the piece count and calls getWrite
 * once per piece, feeding each returned offset into the next call, so pieces are cut in index
 * order. Every piece is recorded in littleFileList; deleteLittleList empties it and deletes the
 * cache folder.
 */
package com.teldatro.utils;

import com.socks.library.KLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

/** 
* @Description:大文件处理工具类
* 1. 将大文件切割成多个小文件
* 2. 流写入大文件
* 3. 流写入小文件
*/ 
public class FileCutUtils {
   /**
    * Grows on every getWrite call, even for pieces already on disk.
    */
   private List<File> littleFileList = new ArrayList<>();
   String fileCathePath = PublicFolderUtilsKt.getAppPicturePath();

   /**
    * 文件分割,返回切割后的小文件数量
    */
   public int getSplitFile(File file, long fileSize, long splitSize) {
      // getFileSize yields 0 for a missing or unreadable file, so the given fileSize is used then.
      long size = FileCutUtils.getFileSize(file.getPath());
      if (size == 0) {
         size = fileSize;
      }
      int page = 0;
      // Count rounds up: size 2500 with splitSize 1000 gives floor 2 and remainder 500, so 3
      // pieces.
      long remainder = size % splitSize;
      long floorNum = size / splitSize;
      if (remainder != 0) {
         page = (int) (floorNum + 1);
      } else {
         page = (int) (floorNum);
      }
      RandomAccessFile reader = null;
      try {
         //开始
         reader = new RandomAccessFile(file, "r");
         long length = reader.length();
         int start = 0;
         long writePos = 0;
         long end = 0;
         // Pieces before the last end at multiples of splitSize; each starts where the previous
         // getWrite stopped.
         for (int i = 0; i < page - 1; i++) {
            start = i;
            end = (start + 1) * splitSize;
            writePos = getWrite(file.getAbsolutePath(), i, writePos, end);
         }
         // The last piece runs to the real file end and is skipped if nothing is left.
         if (length - writePos > 0) {
            getWrite(file.getAbsolutePath(), page - 1, writePos, length);
         }
      } catch (FileNotFoundException e) {
         e.printStackTrace();
      } catch (IOException e) {
         e.printStackTrace();
      } finally {
         try {
            if (null != reader)
               reader.close();
         } catch (IOException e) {
            e.printStackTrace();
         }
      }
      return page;
   }

   /**
    * 写入小文件
    */
   public long getWrite(String filePath, int index, long writePos, long end) {
      long result = 0;
      // Strips the extension so the index goes before it: a.mp4 with index 2 gives a_2.mp4.
      String newName = filePath.substring(0, filePath.lastIndexOf(suffixName(new File(filePath))));
      RandomAccessFile reader = null;

      try {
         reader = new RandomAccessFile(new File(filePath), "r");
         long startSize = writePos;
         createFileFolder(fileCathePath);
         File littleFile = new File(newName + "_" + (index) + suffixName(new File(filePath)));
         littleFileList.add(littleFile);
         if (!isFileExist(littleFile)) {
            RandomAccessFile out = new RandomAccessFile(littleFile, "rw");
            int n = 0;
            byte[] buffer = new byte[1024];
            reader.seek(startSize);
            while (-1 != (n = reader.read(buffer))) {
               // A chunk is written only if the pointer is still at or before end after reading
               // it; otherwise the copy stops. With writePos 0 and end 2500, chunks up to 1024 and
               // 2048 are written, the third would reach 3072, so 2048 is returned and the next
               // piece starts there.
               if (reader.getFilePointer() <= end) {
                  out.write(buffer, 0, n);
               } else {
                  break;
               }
            }
            // The added and subtracted 1024 cancel: the result is startSize plus bytes written, or
            // end when the piece already existed; after an exception it is -1024.
            result = startSize + out.getFilePointer() + 1024;
            reader.close();
            out.close();
         } else {
            reader.close();
            result = end + 1024;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
      return (result - 1024);
   }

   //获得文件扩展名,例如:'.png'
   public static String suffixName(File file) {
      // Only the name is searched, so dots in folder names are ignored; the extension keeps its
      // dot, and a name with no dot gives an empty string.
      String fileName = file.getName();
      int lastIndexOf = fileName.lastIndexOf(".");
      if (lastIndexOf < 0) {
         return "";
      }
      return fileName.substring(lastIndexOf, fileName.length());
   }

   // 创建缓存文件夹
   public void createFileFolder(String fileFolderPath) {
      File mFolder = new File(fileFolderPath);
      if (!mFolder.exists()) {
         mFolder.mkdir();
      }
   }

   // 判断文件是否存在
   public static boolean isFileExist(File file) {
      return file.exists();
   }

   /**
    * 删除缓存小文件夹下所有的小文件
    */
   public void deleteLittleList() {
      // Piece files outside the cache folder stay on disk; only their list entries go.
      if (null != littleFileList && littleFileList.size() > 0)
         littleFileList.clear();
      // 删除文件夹下所有文件
      deleteDirWithFile(new File(fileCathePath));
   }

   /**
    * 获取存放的小文件列表
    */
   public List<File> getLittleFileList() {
      return littleFileList;
   }

   /**
    * 删除指定文件夹下所有文件及文件夹本身
    */
   public void deleteDirWithFile(File dir) {
      if (dir == null || !dir.exists() || !dir.isDirectory())
         return;
      // Files go before the folder itself, which must be empty to be deleted.
      for (File file : dir.listFiles()) {
         if (file.isFile())
            file.delete(); // 删除所有文件
         else if (file.isDirectory())
            deleteDirWithFile(file); // 递规的方式删除文件夹
      }
      dir.delete();// 删除目录本身
   }

   /**
    * 文件合并
    */
   public static void merge(String mergeFileName, File file, long mBufferSize) {
      // Rounds up like getSplitFile: 2500 bytes with mBufferSize 1000 expects pieces 0 to 2.
      int count = file.length() % mBufferSize == 0 ? (int) (file.length() / mBufferSize) : (int) (file.length() / mBufferSize + 1); // 文件总数
      String separator = "_"; // 分隔符
      String newName = file.getAbsolutePath().substring(0, file.getAbsolutePath().lastIndexOf(suffixName(file)));   // 新文件路径

      RandomAccessFile reader = null;
      RandomAccessFile out = null;
      try {
         out = new RandomAccessFile(new File(mergeFileName + suffixName(file)), "rw");

         for (int i = 0; i < count; i++) {
            // Pieces are read from beside the source as base name, underscore, index and .tmp; a
            // missing one ends the merge there, keeping what was already appended.
            File fileTmp = new File(newName + separator + i + ".tmp");
            reader = new RandomAccessFile(fileTmp, "r");
            byte[] buffer = new byte[1024];
            int len = -1;
            while (-1 != (len = reader.read(buffer))) {
               out.write(buffer, 0, len);
            }
            KLog.d("TAG", fileTmp.toString());
            reader.close();
         }
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         try {
            if (null != reader)
               reader.close();
         } catch (IOException e) {
            e.printStackTrace();
         }
         try {
            if (null != out)
               out.close();
         } catch (IOException e) {
            e.printStackTrace();
         }
      }
   }


   /**
    * 获取文件大小
    */
   public static long getFileSize(String filePath) {
      // Returns 0 for a missing path, a folder or a read error, logging why.
      long size = 0;
      FileChannel fc = null;
      try {
         File f = new File(filePath);
         if (f.exists() && f.isFile()) {
            FileInputStream fis = new FileInputStream(f);
            fc = fis.getChannel();
            size = fc.size();
         } else {
            KLog.e("getFileSize", "file doesn't exist or is not a file");
         }
      } catch (FileNotFoundException e) {
         KLog.e("getFileSize", e.getMessage());
      } catch (IOException e) {
         KLog.e("getFileSize", e.getMessage());
      } finally {
         if (null != fc) {
            try {
               fc.close();
            } catch (IOException e) {
               KLog.e("getFileSize", e.getMessage());
            }
         }
      }
      return size;
   }
}
