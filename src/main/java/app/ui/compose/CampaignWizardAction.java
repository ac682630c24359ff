/*
 * Click callback that opens one of three wizards on the detail component, picked by kind. Kind 0
 * opens the upload video wizard, 1 the reel wizard, and any other value the cancel wizard. Every
 * branch passes the detail's title and returns Unit.
 */
package app.ui.compose;

import com.zalvazo.notapp.features.campaign.presentation.detail.component.DetailWizardComponent;

import app.campaign.model2.JoinedCampaignDetail;

import app.functions2.Invoke0;

import kotlin.Unit;

public final class CampaignWizardAction implements Invoke0 {

  // Selects which wizard is opened
  public final int kind;
  public final DetailWizardComponent component;
  public final JoinedCampaignDetail detailState;

  public CampaignWizardAction(DetailWizardComponent component, JoinedCampaignDetail detailState, int kind) {
    this.kind = kind;
    this.component = component;
    this.detailState = detailState;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        {
          String text = detailState.getTitle();
          // A null title becomes an empty string, so the component always receives a non-null
          // title whichever wizard opens.
          if (text == null) {
            text = "";
          }
          component.openUploadVideoWizard(text);
          break;
        }
      case 1:
        {
          String text = detailState.getTitle();
          if (text == null) {
            text = "";
          }
          component.openReelWizard(text);
          break;
        }
      default:
        {
          String text = detailState.getTitle();
          if (text == null) {
            text = "";
          }
          component.openCancelWizard(text);
          break;
        }
    }
    return Unit.INSTANCE;
  }
}
