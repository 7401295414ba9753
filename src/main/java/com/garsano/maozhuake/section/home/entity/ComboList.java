/*
 * Describes one package option (id, name, price, intro) and makes it Parcelable so Android can
 * flatten and rebuild it. The only constructor is private and takes a Parcel, so code outside this
 * class gets instances only through CREATOR.
 */
package com.garsano.maozhuake.section.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ComboList implements Parcelable{

	private int comboId;
	private String combo;
	private double comboPrice;
	private String comboIntro;


	public int getComboId() {
		return comboId;
	}

	public void setComboId(int comboId) {
		this.comboId = comboId;
	}

	public String getCombo() {
		return combo;
	}

	/**
	 * The parameter is named comboName but it is stored in the field combo.
	 */
	public void setCombo(String comboName) {
		this.combo = comboName;
	}

	public double getComboPrice() {
		return comboPrice;
	}

	public void setComboPrice(double comboPrice) {
		this.comboPrice = comboPrice;
	}

	public String getComboIntro() {
		return comboIntro;
	}

	public void setComboIntro(String comboIntro) {
		this.comboIntro = comboIntro;
	}


	/**
	 * Returns 0 because nothing written to the Parcel is a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order is int, String, double, String, and the Parcel constructor must read in
	 * exactly that order. Reordering only one side makes every later field read the wrong bytes.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(comboId);
		out.writeString(combo);
		out.writeDouble(comboPrice);
		out.writeString(comboIntro);

	}

	public static final Parcelable.Creator<ComboList> CREATOR = new Parcelable.Creator<ComboList>() {
		@Override
		public ComboList createFromParcel(Parcel in) {
			return new ComboList(in);
		}

		@Override
		public ComboList[] newArray(int size) {
			return new ComboList[size];
		}
	};

	/**
	 * Reads the fields in the order writeToParcel wrote them.
	 */
	private ComboList(Parcel in) {
		comboId = in.readInt();
		combo = in.readString();
		comboPrice = in.readDouble();
		comboIntro = in.readString();

	}

}
