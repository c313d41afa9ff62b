package ads.launch;

public class EmptyAdListener implements h5.p_2.a {
  @Override
  public void a(h5.t_2 result) {
  }
}
