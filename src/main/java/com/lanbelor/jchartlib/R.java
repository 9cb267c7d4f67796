package com.lanbelor.jchartlib;

public final class R {
	public static final class attr {
		public static final int cKeyLineColor=0x7f0101bb;
		public static final int ckeyLineWidth=0x7f0101c2;
		public static final int keyLineColor=0x7f0101ba;
		public static final int keyLineWidth=0x7f0101bf;
		public static final int labelBgColor=0x7f0101b9;
		public static final int labelColor=0x7f0101b8;
		public static final int rectBgColor=0x7f0101bc;
		public static final int serialiserLineColor=0x7f0101bd;
		public static final int serialiserLineWidth=0x7f0101c5;
		public static final int serialiserPointColor=0x7f0101be;
		public static final int serialiserPointWidth=0x7f0101c6;
		public static final int xCkeyLineStyle=0x7f0101c3;
		public static final int xCkeyPointDistance=0x7f0101ce;
		public static final int xConsultPx=0x7f0101cb;
		public static final int xConsultScale=0x7f0101cc;
		public static final int xKeyLineStyle=0x7f0101c0;
		public static final int xKeyPointDistance=0x7f0101cd;
		public static final int xMaxValue=0x7f0101c7;
		public static final int xMinValue=0x7f0101c8;
		public static final int yCkeyLineStyle=0x7f0101c4;
		public static final int yCkeyPointDistance=0x7f0101d0;
		public static final int yKeyLineStyle=0x7f0101c1;
		public static final int yKeyPointDistance=0x7f0101cf;
		public static final int yMaxValue=0x7f0101c9;
		public static final int yMinValue=0x7f0101ca;
		public static final int axisMarginLeft=0x7f0101d4;
		public static final int axisMarginRight=0x7f0101d6;
		public static final int axisMarginTop=0x7f0101d5;
		public static final int axisMarginBottom=0x7f0101d7;
		public static final int isShowXLabels=0x7f0101d1;
		public static final int isShowYLabels=0x7f0101d2;
		public static final int labelTextSize=0x7f0101d3;
	}
	public static final class drawable {
		public static final int ic_launcher=0x7f0202c3;
	}
	public static final class id {
		public static final int cornerPathEffect=0x7f0f0059;
		public static final int dashPathEffect=0x7f0f005a;
		public static final int none=0x7f0f0025;
	}
	public static final class layout {
		public static final int layout_act_test=0x7f030141;
	}
	public static final class style {
		public static final int AppBaseTheme=0x7f0b0037;
		public static final int AppTheme=0x7f0b0098;
	}
	public static final class styleable {
		public static final int[] jchart={
			0x7f0101b8, 0x7f0101b9, 0x7f0101ba, 0x7f0101bb,
			0x7f0101bc, 0x7f0101bd, 0x7f0101be, 0x7f0101bf,
			0x7f0101c0, 0x7f0101c1, 0x7f0101c2, 0x7f0101c3,
			0x7f0101c4, 0x7f0101c5, 0x7f0101c6, 0x7f0101c7,
			0x7f0101c8, 0x7f0101c9, 0x7f0101ca, 0x7f0101cb,
			0x7f0101cc, 0x7f0101cd, 0x7f0101ce, 0x7f0101cf,
			0x7f0101d0, 0x7f0101d1, 0x7f0101d2, 0x7f0101d3,
			0x7f0101d4, 0x7f0101d5, 0x7f0101d6, 0x7f0101d7
		};
		public static final int jchart_axisMarginBottom=31;
		public static final int jchart_axisMarginLeft=28;
		public static final int jchart_axisMarginRight=30;
		public static final int jchart_axisMarginTop=29;
		public static final int jchart_cKeyLineColor=3;
		public static final int jchart_ckeyLineWidth=10;
		public static final int jchart_isShowXLabels=25;
		public static final int jchart_isShowYLabels=26;
		public static final int jchart_keyLineColor=2;
		public static final int jchart_keyLineWidth=7;
		public static final int jchart_labelBgColor=1;
		public static final int jchart_labelColor=0;
		public static final int jchart_labelTextSize=27;
		public static final int jchart_rectBgColor=4;
		public static final int jchart_serialiserLineColor=5;
		public static final int jchart_serialiserLineWidth=13;
		public static final int jchart_serialiserPointColor=6;
		public static final int jchart_serialiserPointWidth=14;
		public static final int jchart_xCkeyLineStyle=11;
		public static final int jchart_xCkeyPointDistance=22;
		public static final int jchart_xConsultPx=19;
		public static final int jchart_xConsultScale=20;
		public static final int jchart_xKeyLineStyle=8;
		public static final int jchart_xKeyPointDistance=21;
		public static final int jchart_xMaxValue=15;
		public static final int jchart_xMinValue=16;
		public static final int jchart_yCkeyLineStyle=12;
		public static final int jchart_yCkeyPointDistance=24;
		public static final int jchart_yKeyLineStyle=9;
		public static final int jchart_yKeyPointDistance=23;
		public static final int jchart_yMaxValue=17;
		public static final int jchart_yMinValue=18;
	};
}
