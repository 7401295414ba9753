package com.garsano.maozhuake.general.marco;

/**
 *  图片尺寸定义
 *
 */
public class ImageSizeConfig {
	/**点开大图宽*/
	public static final int ImageBigW=450;
	/**点开大图高*/
	public static final int ImageBigH=270;
}
