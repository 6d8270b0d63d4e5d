/*
 * Serializable organization record, with much of its display data nested in a Service point.
 * Convenience getters read through service_point and fall back to an empty string, or 0 for
 * coordinates, when it is absent, so views can bind without null checks on the nesting. A map
 * Marker can be attached but is not serialized, and identity for equals and hashing is the numeric
 * dept_id alone.
 */
package com.pelretor.tiaojiebao.bean;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.pelretor.tiaojiebao.Constants;

import java.io.Serializable;
import java.util.List;

public class Dept implements Serializable {

	
	private static final long serialVersionUID = 43422019416388874L;

	private int dept_id;
	private Service service_point;
	private List<User> sys_user_list;
	private String dept_code;
	private String p_dept_code;
	private String dept_name;
	private int dept_sort;
	private int dept_type;
	private String remarks;
	private String xz_name;
	private String xz_code;
	public String getXz_name() {
		return xz_name;
	}
	public void setXz_name(String xz_name) {
		this.xz_name = xz_name;
	}
	/**
	 * transient: Java serialization skips it, so a deserialized Dept has a null marker and must be
	 * linked to its Marker again.
	 */
	private transient Marker marker;
	public Marker getMarker() {
		return marker;
	}
	public void setMarker(Marker marker) {
		this.marker = marker;
	}
	
	/**
	 * Empty string when there is no service point or its photo_url is null or empty; otherwise the
	 * stored path with Constants.WEB_URL put in front.
	 */
	public String getPhotoUrl(){
		return (service_point != null && !TextUtils.isEmpty(service_point.getPhoto_url()))?Constants.WEB_URL+this.service_point.getPhoto_url():"";
	}
	
	private String photo;
	private String user_abstract;
	
	public String getPhoto() {
		return photo;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	
	public String getUser_abstract() {
		return user_abstract;
	}
	public void setUser_abstract(String user_abstract) {
		this.user_abstract = user_abstract;
	}
	

	/**
	 * This and the similar getters below return empty only when service_point is null; a present
	 * point's own values, null included, pass through unchanged.
	 */
	public String getAddress(){
		return this.service_point != null ? this.service_point.getSvr_address() : "";
	}
	
	public String getServiceName(){
		return this.service_point != null ? this.service_point.getService_name() : "";
	}
	
	public String getServiceFullName()
	{
		return this.service_point != null ? this.service_point.getService_full_name() : "";
	}
	
	public String getServiceType()
	{
		return this.service_point != null ? this.service_point.getService_type() : "";
	}
	
	public String getMail_box(){
		return this.service_point != null ? this.service_point.getMail_box() : "";
	}
	
	public String getEstablish_date(){
		return this.service_point != null ? this.service_point.getEstablish_date() : "";
	}
	
	public String getInstitution_no(){
		return this.service_point != null ? this.service_point.getInstitution_no() : "";
	}
	
	public String getTel(){
		return this.service_point != null ? this.service_point.getSvr_tel() : "";
	}
	
	/**
	 * No service point gives 0, so getLatLng then builds (0, 0) rather than failing.
	 */
	public double getLat(){
		return this.service_point != null ? this.service_point.getLat() : 0;
	}
	
	public double getLng(){
		return this.service_point != null ? this.service_point.getLon() : 0;
	}

	public LatLng getLatLng()
	{
		return new LatLng(this.getLat(), this.getLng());
	}
	
	public int getDept_id() {
		return dept_id;
	}

	public void setDept_id(int dept_id) {
		this.dept_id = dept_id;
	}

	public Service getService_point() {
		return service_point;
	}

	public void setService_point(Service service_point) {
		this.service_point = service_point;
	}

	public List<User> getSys_user_list() {
		return sys_user_list;
	}

	public void setSys_user_list(List<User> sys_user_list) {
		this.sys_user_list = sys_user_list;
	}
	public String getDept_code() {
		return dept_code;
	}

	public void setDept_code(String dept_code) {
		this.dept_code = dept_code;
	}

	public String getP_dept_code() {
		return p_dept_code;
	}

	public void setP_dept_code(String p_dept_code) {
		this.p_dept_code = p_dept_code;
	}

	/**
	 * Unlike the other plain field getters, this one turns a null name into an empty string.
	 */
	public String getDept_name() {
		return dept_name == null ? "" : dept_name;
	}
	
	/**
	 * Joins the full and short service names as full(short); for example, full name Xcenter and
	 * short name X give Xcenter(X).
	 */
	public String getFullName(){
		return service_point == null ? "" : String.format("%s(%s)", this.service_point.getService_full_name(), this.service_point.getService_name());
	}
	
	public String getDeptAbstract(){
		return service_point == null ? "" : this.service_point.getDept_abstract();
	}

	public void setDept_name(String dept_name) {
		this.dept_name = dept_name;
	}

	
	public String getXz_code() {
		return xz_code;
	}
	public void setXz_code(String xz_code) {
		this.xz_code = xz_code;
	}
	public int getDept_sort() {
		return dept_sort;
	}

	public void setDept_sort(int dept_sort) {
		this.dept_sort = dept_sort;
	}

	public int getDept_type() {
		return dept_type;
	}

	public void setDept_type(int dept_type) {
		this.dept_type = dept_type;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	

	/**
	 * Two Depts with the same dept_id are equal whatever their other fields hold. Two unset ids
	 * (both 0) also match. The hash follows the id too.
	 */
	@Override public boolean equals(Object o)
	{
		return (o instanceof Dept) && (this.dept_id == ((Dept)o).dept_id);
	}

	/**
	 * Mirrors equals so Depts work as HashMap or HashSet keys; changing dept_id after insertion
	 * leaves the entry in the wrong bucket.
	 */
	@Override public int hashCode()
	{
		return dept_id;
	}
}
