/*
 * Classifies file names as audio, video, image or JPEG by looking up their extension in fixed
 * lowercase sets that the static block builds once. Every public check goes through hasExtension,
 * which takes the extension from the name and tests whether the given set contains it.
 */
package com.bm.common.io;

import android.text.TextUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class FileTypeChecker {

	public static final Set<String> AUDIO_EXTENSIONS=new HashSet<String>();
	public static final Set<String> VIDEO_EXTENSIONS=new HashSet<String>();
	public static final Set<String> IMAGE_EXTENSIONS=new HashSet<String>();
	public static final Set<String> JPEG_EXTENSIONS=new HashSet<String>();

	static{
		AUDIO_EXTENSIONS.addAll(Arrays.asList(new String[]{
            ".ogg",
            ".amr",
            ".mp3",
            ".wav",
            ".wma",
            ".ape",
            ".acc",
            ".3gp",
            ".caf",
            ".spx"}));

		IMAGE_EXTENSIONS.addAll(Arrays.asList(new String[]{
				".png",
				".jpg",
				".jpeg",
				".gif",
				".bmp",
				".tiff"
		}));

		// .3gp is in both the audio and the video set, so such a name is true for both isAudio and
		// isVideo.
		VIDEO_EXTENSIONS.addAll(Arrays.asList(new String[]{
				".rmvb",
				".rm",
				".mp4",
				".3gp",
				".wmv",
				".avi",
				".mkv",
				".flv",
				".f4v",
				".asf"
		}));

		JPEG_EXTENSIONS.addAll(Arrays.asList(new String[]{
				".jpg",
				".jpeg"
		}));
	}

	public static boolean isAudio(String fileName){
		return hasExtension(fileName, AUDIO_EXTENSIONS);
	}
	public static boolean isVideo(String fileName){
		return hasExtension(fileName, VIDEO_EXTENSIONS);
	}

	public static boolean isImage(String fileName){
		return hasExtension(fileName, IMAGE_EXTENSIONS);
	}

	private static boolean hasExtension(String fileName, Set<String> extensions){
		if (TextUtils.isEmpty(fileName)){
			return false;
		}
		// With a dot, the suffix from the last dot is lowercased, so photo.JPG gives .jpg. Without
		// a dot, the whole name gets a dot prefix and is not lowercased, so mp3 matches but MP3
		// does not.
		String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf(".")).toLowerCase(Locale.getDefault()) : "." + fileName;
		return extensions.contains(ext);
	}

	public static boolean isJpeg(File file){
		return hasExtension(file.getName(), JPEG_EXTENSIONS);
	}
}
