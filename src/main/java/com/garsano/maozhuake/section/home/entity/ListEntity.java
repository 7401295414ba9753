/*
 * City list grouped by first letter: content has one list of CityEntiy per letter, from a to z,
 * and a letter with no cities is null.
 */
package com.garsano.maozhuake.section.home.entity;

import com.garsano.maozhuake.general.base.BaseEntity;

import java.util.List;

/**
 * 按首字母分组的城市列表，没有城市的字母为 null
 */
public class ListEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Content content;

	public Content getContent() {
		return content;
	}

	public class Content {

		/**
		 * Twenty-six fields, one for each letter a through z. Each may be null, so callers must
		 * check for null before iterating.
		 */
		private List<CityEntiy> a;
		private List<CityEntiy> b;
		private List<CityEntiy> c;
		private List<CityEntiy> d;
		private List<CityEntiy> e;
		private List<CityEntiy> f;
		private List<CityEntiy> g;
		private List<CityEntiy> h;
		private List<CityEntiy> i;
		private List<CityEntiy> j;
		private List<CityEntiy> k;
		private List<CityEntiy> l;
		private List<CityEntiy> m;
		private List<CityEntiy> n;
		private List<CityEntiy> o;
		private List<CityEntiy> p;
		private List<CityEntiy> q;
		private List<CityEntiy> r;
		private List<CityEntiy> s;
		private List<CityEntiy> t;
		private List<CityEntiy> u;
		private List<CityEntiy> v;
		private List<CityEntiy> w;
		private List<CityEntiy> x;
		private List<CityEntiy> y;
		private List<CityEntiy> z;

		/**
		 * There is no lookup by character. Code that maps a letter to its list must call the
		 * matching getter, for example via a switch over 'a' to 'z'.
		 */
		public List<CityEntiy> getA() {
			return a;
		}

		public List<CityEntiy> getB() {
			return b;
		}

		public List<CityEntiy> getC() {
			return c;
		}

		public List<CityEntiy> getD() {
			return d;
		}

		public List<CityEntiy> getE() {
			return e;
		}

		public List<CityEntiy> getF() {
			return f;
		}

		public List<CityEntiy> getG() {
			return g;
		}

		public List<CityEntiy> getH() {
			return h;
		}

		/**
		 * Each getter returns the field itself, so changes a caller makes to the list are visible
		 * to later callers.
		 */
		public List<CityEntiy> getI() {
			return i;
		}

		public List<CityEntiy> getJ() {
			return j;
		}

		public List<CityEntiy> getK() {
			return k;
		}

		public List<CityEntiy> getL() {
			return l;
		}

		public List<CityEntiy> getM() {
			return m;
		}

		public List<CityEntiy> getN() {
			return n;
		}

		public List<CityEntiy> getO() {
			return o;
		}

		public List<CityEntiy> getP() {
			return p;
		}

		public List<CityEntiy> getQ() {
			return q;
		}

		public List<CityEntiy> getR() {
			return r;
		}

		public List<CityEntiy> getS() {
			return s;
		}

		public List<CityEntiy> getT() {
			return t;
		}

		public List<CityEntiy> getU() {
			return u;
		}

		public List<CityEntiy> getV() {
			return v;
		}

		public List<CityEntiy> getW() {
			return w;
		}

		public List<CityEntiy> getX() {
			return x;
		}

		public List<CityEntiy> getY() {
			return y;
		}

		/**
		 * The last of the 26 getters; together they cover the whole alphabet in order.
		 */
		public List<CityEntiy> getZ() {
			return z;
		}

	}

}
