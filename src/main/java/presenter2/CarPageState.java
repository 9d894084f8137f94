/*
 * Plain mutable holder for a car page: display texts, price, image and tag, paging counters and
 * the current user.
 */
package presenter2;

import com.drarono.viewmodel.user.model.User;

public class CarPageState {
  public String icon;
  public String title;
  public String label;
  public String desc;
  public String subtitle;
  public String brand;
  public float price;
  public String code;
  public String imageUrl;
  public String tag;

  public int total;
  public int count;
  public int page;
  public int pageSize;

  public User user;
}
