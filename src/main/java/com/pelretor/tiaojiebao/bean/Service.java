/*
 * Describes one mediation service organization as a serializable bean of strings plus coordinates,
 * each reached only through its getter and setter. Nothing is validated or derived, so whatever a
 * caller sets is returned as is.
 */
package com.pelretor.tiaojiebao.bean;

import java.io.Serializable;

/**
 * 调解服务实体类<BR>
 * 
 */
public class Service implements Serializable{
	
	/**
	 * Fixed stream ID for Java serialization; changing it makes instances serialized earlier fail
	 * to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1226258160151980821L;
  	
	private String	service_name;
	private String	svr_address;
	private String	svr_tel;
	private String  organization_lead;
	private String  photo_url;//图片url
	private String  dept_abstract;
	private String  service_full_name;
	/**
	 * lon and lat are primitive doubles, so an instance whose coordinates were never set reports
	 * 0.0 rather than null; postal_code shares this line but is an ordinary string field.
	 */
	private double  lon;	private String	postal_code;
	private double  lat;
	private String  mail_box;
	private String  xz_code;
	private String  service_type;
	private String  institution_no;
	private String  establish_date;
	public String getEstablish_date() {
		return establish_date;
	}


	public void setEstablish_date(String establish_date) {
		this.establish_date = establish_date;
	}

	public String getInstitution_no() {
		return institution_no;
	}


	public void setInstitution_no(String institution_no) {
		this.institution_no = institution_no;
	}


	public String getMail_box() {
		return mail_box;
	}


	public void setMail_box(String mail_box) {
		this.mail_box = mail_box;
	}


	public String getOrganization_lead() {
		return organization_lead;
	}


	public void setOrganization_lead(String organization_lead) {
		this.organization_lead = organization_lead;
	}


	public String getPhoto_url() {
		return photo_url;
	}


	public void setPhoto_url(String photo_url) {
		this.photo_url = photo_url;
	}


	public String getDept_abstract() {
		return dept_abstract;
	}


	public void setDept_abstract(String dept_abstract) {
		this.dept_abstract = dept_abstract;
	}


	public String getService_full_name() {
		return service_full_name;
	}


	public void setService_full_name(String service_full_name) {
		this.service_full_name = service_full_name;
	}


	/**
	 * Reads service_id, which is declared further down; Java fields are visible throughout the
	 * class, so the declaration order has no effect.
	 */
	public int getService_id() {
		return service_id;
	}


	public void setService_id(int service_id) {
		this.service_id = service_id;
	}

	/**
	 * Primitive int, so it reads 0 until setService_id is called, and a caller cannot tell an
	 * unset ID from an actual 0.
	 */
	private int	 service_id;
	public String getService_name() {
		return service_name;
	}

	public void setService_name(String service_name) {
		this.service_name = service_name;
	}

	public String getSvr_address() {
		return svr_address;
	}

	public void setSvr_address(String svr_address) {
		this.svr_address = svr_address;
	}

	public String getSvr_tel() {
		return svr_tel;
	}

	public void setSvr_tel(String svr_tel) {
		this.svr_tel = svr_tel;
	}

	public double getLon() {
		return lon;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public String getPostal_code() {
		return postal_code;
	}

	public void setPostal_code(String postal_code) {
		this.postal_code = postal_code;
	}

	public String getXz_code() {
		return xz_code;
	}

	public void setXz_code(String xz_code) {
		this.xz_code = xz_code;
	}

	public String getService_type() {
		return service_type;
	}

	public void setService_type(String service_type) {
		this.service_type = service_type;
	}
	
  

}
