/*
 * Holds one audio track's descriptive text, links, chart positions, category and a list of
 * CallerTuneCls entries, and moves it between Android components as a Parcel or through Java
 * serialization. The link setters store the value with each space replaced by %20, while the text
 * setters store values unchanged. writeToParcel and readFromParcel must handle the same seventeen
 * scalar fields and then the list in identical order, because a Parcel is read back by position
 * and carries no field names.
 */
package com.brabelor.automation.entities.network;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class AudioCls implements Parcelable,Serializable{
	/**
	 * A new instance starts with iId -1 and both weekly positions 0; every string and the
	 * caller-tune list stay null until set.
	 */
	public AudioCls() {
		super();
		this.iId = -1;
		this.iPosThisWeek = 0;
		this.iPosLastWeek = 0;
	}
	/**
	 * Rebuilds the object purely from the Parcel stream, so the -1 and 0 defaults of the no-arg
	 * constructor are not applied; every field takes the value read at its position.
	 */
	public AudioCls(Parcel in){
	      readFromParcel(in);
	}
	
	
	
	/**
	 * Fixed at 1 so Java serialization treats streams from this class shape as compatible.
	 */
	private static final long serialVersionUID = 1L;
	
	

	/**
	 * @return the strCategory
	 */
	public String getStrCategory() {
	
	    return strCategory;
	}
	/**
	 * @param strCategory the strCategory to set
	 */
	public void setStrCategory(String strCategory) {
	    this.strCategory = strCategory;
	}

	/**
	 * @return the alCallerTuneCls
	 */
	public ArrayList<CallerTuneCls> getAlCallerTuneCls() {
	
	    return alCallerTuneCls;
	}

	/**
	 * @param alCallerTuneCls the alCallerTuneCls to set
	 */
	public void setAlCallerTuneCls(ArrayList<CallerTuneCls> alCallerTuneCls) {
	    // The list reference is stored as is, so later changes the caller makes to it show through
	    // the getter and are parcelled too.
	    this.alCallerTuneCls = alCallerTuneCls;
	}

	String strTitle;
	String strTitleEnglish;
	String strAlbum;
	String strAlbumEnglish;
	String strArtist;
	String strArtistEnglish;
	
	String strSLink;
	String strTlink;
	String strDura;
	String strComposer;
	int iId;
	int iPosThisWeek;
	int iPosLastWeek;
	String strSLinkHigh;
	String strSLinkMid;
	String strSLinkLow;
	String strCategory;
	ArrayList<CallerTuneCls> alCallerTuneCls;
	
	public int getiId() {
		return iId;
	}
	public void setiId(int iId) {
		this.iId = iId;
	}

	/**
	 * @return the iPosThisWeek
	 */
	public int getiPosThisWeek() {
	
	    return iPosThisWeek;
	}
	/**
	 * @param iPosThisWeek the iPosThisWeek to set
	 */
	public void setiPosThisWeek(int iPosThisWeek) {
	    this.iPosThisWeek = iPosThisWeek;
	}
	/**
	 * @return the iPosLastWeek
	 */
	public int getiPosLastWeek() {
	
	    return iPosLastWeek;
	}
	/**
	 * @param iPosLastWeek the iPosLastWeek to set
	 */
	public void setiPosLastWeek(int iPosLastWeek) {
	    this.iPosLastWeek = iPosLastWeek;
	}
	
	public String getStrTitle() {
		return strTitle;
	}
	public void setStrTitle(String strTitle) {
		this.strTitle = strTitle;
	}	
	
	public String getStrAlbum() {
		return strAlbum;
	}
	public void setStrAlbum(String strAlbum) {
		this.strAlbum = strAlbum;
	}
	
	public String getStrArtist() {
		return strArtist;
	}
	public void setStrArtist(String strArtist) {
		this.strArtist = strArtist;
	}
	public String getStrComposer() {
		return strComposer;
	}
	public void setStrComposer(String strComposer) {
		this.strComposer = strComposer;
	}
	
		public String getStrSLink() {
		return strSLink;
	}
		public String getStrSLinkHigh() {
			return strSLinkHigh;
		}
		public void setStrSLinkHigh(String strSLinkHigh) {
			// Unlike the Mid and Low setters there is no null check here, so null throws
			// NullPointerException; spaces become %20, e.g. "high q.mp3" is stored as
			// "high%20q.mp3".
			this.strSLinkHigh = strSLinkHigh.replace(" ", "%20");
		}
		public String getStrSLinkMid() {
			return strSLinkMid;
		}
		public void setStrSLinkMid(String strSLinkMid) {
			// Null is stored as null; any other value has every space replaced by %20.
			this.strSLinkMid = (strSLinkMid!=null)?strSLinkMid.replace(" ", "%20"):strSLinkMid;
		}
		public String getStrSLinkLow() {
			return strSLinkLow;
		}
		public void setStrSLinkLow(String strSLinkLow) {
			this.strSLinkLow = (strSLinkLow!=null)?strSLinkLow.replace(" ", "%20"):strSLinkLow;
		}
		public void setStrSLink(String strSLink) {
		// Null input throws NullPointerException; each space becomes %20 so the stored link holds
		// no literal spaces.
		this.strSLink = strSLink.replace(" ", "%20");
	}
		/**
		 * @return the strTlink
		 */
		public String getStrTlink() {
		
		    return strTlink;
		}
		/**
		 * @param strTlink the strTlink to set
		 */
		public void setStrTlink(String strTlink) {
		    // Same %20 conversion as the stream links, and null input likewise throws
		    // NullPointerException.
		    this.strTlink = strTlink.replace(" ", "%20");
		}
		
		/**
		 * @return the strDura
		 */
		public String getStrDura() {
		
		    return strDura;
		}
		/**
		 * @param strDura the strDura to set
		 */
		public void setStrDura(String strDura) {
		    this.strDura = strDura;
		}
		@Override
		public int describeContents() {
			
			// Returns 0 because no field holds a file descriptor that the Parcel must treat
			// specially.
			return 0;
		}

		/**
		 * @return the strTitleEnglish
		 */
		public String getStrTitleEnglish() {
		
		    return strTitleEnglish;
		}
		/**
		 * @param strTitleEnglish the strTitleEnglish to set
		 */
		public void setStrTitleEnglish(String strTitleEnglish) {
		    this.strTitleEnglish = strTitleEnglish;
		}
		/**
		 * @return the strAlbumEnglish
		 */
		public String getStrAlbumEnglish() {
		
		    return strAlbumEnglish;
		}
		/**
		 * @param strAlbumEnglish the strAlbumEnglish to set
		 */
		public void setStrAlbumEnglish(String strAlbumEnglish) {
		    this.strAlbumEnglish = strAlbumEnglish;
		}
		/**
		 * @return the strArtistEnglish
		 */
		public String getStrArtistEnglish() {
		
		    return strArtistEnglish;
		}
		/**
		 * @param strArtistEnglish the strArtistEnglish to set
		 */
		public void setStrArtistEnglish(String strArtistEnglish) {
		    this.strArtistEnglish = strArtistEnglish;
		}


		/**
		 * Reads in exactly the order writeToParcel writes: three ints, fourteen strings, then the
		 * list; reading one out of order would shift every later value into the wrong field.
		 * Fields are assigned directly, so the setters' %20 conversion is not run again.
		 */
		private void readFromParcel(Parcel in) {
			iId = in.readInt();
			iPosThisWeek = in.readInt();
			iPosLastWeek = in.readInt();
			strTitle = in.readString();
			strTitleEnglish = in.readString();
			strAlbum = in.readString();
			strAlbumEnglish = in.readString();
			strArtist = in.readString();
			strArtistEnglish = in.readString();
			strComposer = in.readString();
			strSLink = in.readString();
			strTlink = in.readString();
			strDura = in.readString();
			strSLinkHigh = in.readString();
			strSLinkMid = in.readString();
			strSLinkLow = in.readString();
			strCategory = in.readString();
			// Elements are resolved with CallerTuneCls's class loader so the Parcel can recreate
			// those objects.
			alCallerTuneCls = in.readArrayList(CallerTuneCls.class.getClassLoader());
		}
		/**
		 * Android finds this static field by name to rebuild AudioCls objects from a Parcel;
		 * newArray builds the typed arrays the framework asks for.
		 */
		public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
			public AudioCls createFromParcel(Parcel in) {
				return new AudioCls(in);
			}

			public AudioCls[] newArray(int size) {
				return new AudioCls[size];
			}
		};

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			
			// This write order is the contract readFromParcel follows; a new field must be
			// inserted at the same position in both methods.
			dest.writeInt(this.iId);
			dest.writeInt(this.iPosThisWeek);
			dest.writeInt(this.iPosLastWeek);
			dest.writeString(this.strTitle);
			dest.writeString(this.strTitleEnglish);
			dest.writeString(this.strAlbum);
			dest.writeString(this.strAlbumEnglish);
			dest.writeString(this.strArtist);
			dest.writeString(this.strArtistEnglish);
			dest.writeString(this.strComposer);
			dest.writeString(this.strSLink);
			dest.writeString(this.strTlink);
			dest.writeString(this.strDura);
			dest.writeString(this.strSLinkHigh);
			dest.writeString(this.strSLinkMid);
			dest.writeString(this.strSLinkLow);
			dest.writeString(this.strCategory);
			// writeList records each element's type with its value, so every CallerTuneCls entry
			// must be a type a Parcel can write.
			dest.writeList(this.alCallerTuneCls);
			
		}
	}
