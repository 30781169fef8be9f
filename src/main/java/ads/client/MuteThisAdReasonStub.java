/*
 * Abstract base for local MuteThisAdReason objects, built with a null descriptor.
 */
package ads.client;

import internal.BaseStub;

public abstract class MuteThisAdReasonStub extends BaseStub implements MuteThisAdReason {
  public static final int FIRST_TRANSACTION = 0;

  protected MuteThisAdReasonStub() {
    super(null);
  }
}
