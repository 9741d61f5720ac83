/*
 * Keeps two ordered lists of request methods, GET and POST, each holding the URL a request is sent
 * to. Callers read them by index or take the whole lists, and clone builds new lists of cloned
 * entries so a copy shares neither list nor element.
 */
package com.luciad.ogc.ows.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The HTTP endpoints of a DCP: its GET and POST request methods.
 */
public class TLcdOWSHTTP implements Cloneable {

  /**
   * The getters hand out these live lists, so adding to a returned list changes this object.
   */
  private List<TLcdOWSRequestMethod> fGet = new ArrayList<>();
  private List<TLcdOWSRequestMethod> fPost = new ArrayList<>();

  public List<TLcdOWSRequestMethod> getGet() {
    return fGet;
  }

  public List<TLcdOWSRequestMethod> getPost() {
    return fPost;
  }

  public void addGet(TLcdOWSRequestMethod aGet) {
    fGet.add(aGet);
  }

  public void addPost(TLcdOWSRequestMethod aPost) {
    fPost.add(aPost);
  }

  public int getGetCount() {
    return fGet.size();
  }

  public TLcdOWSRequestMethod getGet(int aIndex) {
    return fGet.get(aIndex);
  }

  public int getPostCount() {
    return fPost.size();
  }

  public TLcdOWSRequestMethod getPost(int aIndex) {
    return fPost.get(aIndex);
  }

  @Override
  public Object clone() {
    try {
      TLcdOWSHTTP clone = (TLcdOWSHTTP) super.clone();
      // super.clone copies only the list references; new lists are needed so the clone and the
      // original do not share entries.
      clone.fGet = new ArrayList<>();
      for (TLcdOWSRequestMethod get : fGet) {
        clone.fGet.add((TLcdOWSRequestMethod) get.clone());
      }
      clone.fPost = new ArrayList<>();
      for (TLcdOWSRequestMethod post : fPost) {
        clone.fPost.add((TLcdOWSRequestMethod) post.clone());
      }
      return clone;
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }
}
