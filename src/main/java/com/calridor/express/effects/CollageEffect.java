/*
 * Drives the collage editing panel by binding tiles for spacing, corner radius and proportions, a
 * border color palette, a layout film strip, and add, replace, remove and done buttons to a
 * CollageView. setupEffect reads the starting settings from the view's CollageOperation, mirrors
 * them in fields and pushes them back to the view and tiles. Slider moves reach applyValue, which
 * changes only what differs from those fields and redraws once. The film strip and palette exclude
 * each other. mode becomes 1 on apply or confirm and 0 on cancel.
 */
package com.calridor.express.effects;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.g.photo.editor.onplay.R;
import com.calridor.collage.CollageCellHandler;
import com.calridor.collage.CollageFilmStrip;
import com.calridor.collage.CollageItem;
import com.calridor.collage.CollageRepository;
import com.calridor.collage.CollageView;
import com.calridor.express.operations.CollageOperation;
import com.calridor.express.ui.ToolController;
import com.calridor.express.ui.menu.MenuDimens;
import com.calridor.express.ui.menu.ToolMenuItem;
import com.calridor.express.widget.ColorPalette;
import com.calridor.express.widget.EffectStripIndicator;
import com.calridor.express.widget.ValueTile;
import com.calridor.widget.TextViewEx;
import com.calridor.widget.TileView;
import com.calridor.widget.ValueChangeListener;

import java.util.List;

public class CollageEffect extends BaseCollagePanel implements CollageCellHandler, ToolController, ValueChangeListener
{
  protected EffectStripIndicator effectStrip;
  ColorPalette colorPalette;
  CollageFilmStrip filmStrip;
  CollageView collageView;
  /**
   * Stays 0 until the collage is applied or confirmed, then becomes 1; cancel sets it back to 0.
   */
  int mode = 0;
  private TextView paletteIcon;
  private TextView headerText;
  private ValueTile spacingTile;
  private ValueTile radiusTile;
  private ValueTile proportionsTile;
  private CollageOperation collageOperation;
  private CollageCompleteListener completeListener;
  /**
   * These mirror the view's settings and are compared in applyValue so unchanged slider values
   * cause no redraw; radius is held in pixels of collage width.
   */
  private int proportions;
  private int radius;
  private TextViewEx removeButton;
  private TextViewEx doneButton;
  private TextViewEx replaceButton;
  private ViewGroup queryContainer;
  private TextViewEx addButton;
  private List<CollageItem> items;
  private int spacing;
  private int selectedColor;

  // Toggles the film strip of the given panel.
  static void showFilmStrip(CollageEffect effect, boolean visible)
  {
    effect.setStripVisible(visible);
  }

  public int getMode()
  {
    return this.mode;
  }

  @Override
  public String getKey()
  {
    return null;
  }

  @Override
  protected int getLayoutId()
  {
    return R.layout.collage;
  }

  @Override
  protected void setupEffect(View view, Bitmap bitmap, ToolMenuItem menuItem)
  {
    toolbar.setToolUIController(this);
    toolbar.setNeedApplyCancel(false);
    // collageView must be bound before the operation and collage width are read further down.
    this.collageView = ((CollageView) getContentView().findViewById(R.id.collageView));
    this.collageView.setCellHandler(this);
    getContentView().setOnClickListener(new CollageRootClickListener(this));
    // The repository is loaded from the raw collage resource before its items and selected
    // position are read for the film strip.
    CollageRepository.getInstance().load(getHostActivity(), R.raw.collage);
    this.items = CollageRepository.getInstance().getItems();
    this.spacingTile = ((ValueTile) view.findViewById(com.facebook.ads.R.id.search_plate));
    this.spacingTile.setOnActiveListener(this);
    this.spacingTile.setOnValueChangedListener(this);
    this.spacingTile.setDisplayStyle(0);
    this.radiusTile = ((ValueTile) view.findViewById(com.facebook.ads.R.id.search_src_text));
    this.radiusTile.setOnActiveListener(this);
    this.radiusTile.setOnValueChangedListener(this);
    this.radiusTile.setDisplayStyle(0);
    this.proportionsTile = ((ValueTile) view.findViewById(com.facebook.ads.R.id.search_close_btn));
    this.proportionsTile.setOnActiveListener(this);
    this.proportionsTile.setOnValueChangedListener(this);
    this.proportionsTile.setDisplayStyle(0);
    this.colorPalette = ((ColorPalette) view.findViewById(com.facebook.ads.R.id.submit_area));
    this.colorPalette.setOnValueChangedListener(this);
    this.colorPalette.setIndicatorOffsetX(MenuDimens.itemWidth * 1.7F + MenuDimens.itemSpacing * 1);
    this.colorPalette.setShowOpacitySlider(false);
    this.paletteIcon = ((TextView) view.findViewById(com.facebook.ads.R.id.search_mag_icon));
    this.paletteIcon.setOnClickListener(getClickGuard().wrap(new CollagePaletteClickListener(this)));
    this.headerText = ((TextView) this.toolbar.getHeaderView());
    this.filmStrip = ((CollageFilmStrip) view.findViewById(com.facebook.ads.R.id.parentPanel));
    this.filmStrip.setHandler(this);
    this.filmStrip.setItems(this.items);
    this.filmStrip.setPosition(CollageRepository.getInstance().getSelectedPosition());
    this.effectStrip = ((EffectStripIndicator) view.findViewById(com.facebook.ads.R.id.spacer));
    this.effectStrip.setTrianglePointX((int) (MenuDimens.itemWidth * 0.7F));
    this.headerText.setOnClickListener(getClickGuard().wrap(new CollageHeaderClickListener(this)));
    // The starting values come from the view's operation, which stores corner radius as a fraction
    // of collage width.
    this.collageOperation = this.collageView.getCollageOperation();
    this.selectedColor = this.collageOperation.getBorderColor();
    this.colorPalette.setSelectedColor(this.selectedColor);
    this.proportions = (int) this.collageOperation.getProportions();
    // Converts that fraction to pixels: a corner radius of 0.05 on a 600 px wide collage gives 30.
    this.radius = ((int) (this.collageOperation.getCornerRadius() * this.collageView.getCollageWidth()));
    this.spacing = this.collageView.getSpacing();
    this.collageView.setProportions(this.proportions);
    // Writes the radius back as a fraction; 1.0F forces float division, so 30 / 600 gives 0.05
    // rather than 0.
    this.collageView.setRadius(this.radius * 1.0F / this.collageView.getCollageWidth());
    this.spacingTile.setValue(this.spacing, false);
    this.proportionsTile.setValue(this.proportions, false);
    // Raises the tile's maximum when the stored radius is larger, so the tile's range can hold it.
    if (this.radius > this.radiusTile.getMaxValue())
      this.radiusTile.setMaxValue(this.radius);
    this.radiusTile.setValue(this.radius, false);
    this.collageView.setBorderColor(this.selectedColor);
    this.collageView.invalidate();
    this.collageView.requestLayout();
    bindSearchViews(view);
  }

  private void bindSearchViews(View view)
  {
    queryContainer = ((ViewGroup) view.findViewById(com.facebook.ads.R.id.edit_query));
    replaceButton = ((TextViewEx) view.findViewById(com.facebook.ads.R.id.search_bar));
    removeButton = ((TextViewEx) view.findViewById(com.facebook.ads.R.id.search_badge));
    addButton = ((TextViewEx) view.findViewById(com.facebook.ads.R.id.search_edit_frame));
    doneButton = ((TextViewEx) view.findViewById(com.facebook.ads.R.id.search_button));
    // Done goes through CollageEmptyClickListener, which confirms only when the collage has
    // images.
    addButton.setOnClickListener(new CollageAddClickListener(this));
    doneButton.setOnClickListener(new CollageEmptyClickListener(this));
    removeButton.setOnClickListener(new CollageRemoveClickListener(this));
    replaceButton.setOnClickListener(new CollageReplaceClickListener(this));
  }

  @Override
  public void onTileActive(TileView tile)
  {
    super.onTileActive(tile);
    // Activating any tile hides the palette (GONE) and switches a value tile to display style 1;
    // onTileInactive restores style 0.
    this.colorPalette.setVisibility(8);
    if ((tile instanceof ValueTile))
    {
      ((ValueTile) tile).setDisplayStyle(1);
    }
  }

  @Override
  public void onTileInactive(TileView tile)
  {
    super.onTileInactive(tile);
    ((ValueTile) tile).setDisplayStyle(0);
  }

  @Override
  protected void applyEffect()
  {
    this.mode = 1;
  }

  @Override
  protected void cancelEffect()
  {
    this.mode = 0;
  }

  @Override
  protected void resetPreview()
  {
  }

  @Override
  protected void resetState()
  {
  }

  @Override
  public void onSliderMove(float value)
  {
    // Values are applied live while the slider moves; onValueCommit adds nothing.
    applyValue(value);
  }

  @Override
  public void applyValue(float value)
  {
    // i records whether anything changed, so the view is invalidated at most once.
    int i = 0;
    // Only the active tile's setting is updated. Values are truncated to int before the
    // comparison, so a move from 12.2 to 12.8 leaves radius at 12 and does no work.
    if ((getActiveTile() == this.radiusTile) && (this.radius != (int) value))
    {
      this.radius = ((int) value);
      // Passed as a fraction of collage width, as in setupEffect.
      this.collageView.setRadius(this.radius * 1.0F / this.collageView.getCollageWidth());
      i = 1;
    }
    if ((getActiveTile() == this.spacingTile) && (this.spacing != (int) value))
    {
      this.spacing = ((int) value);
      this.collageView.setSpacing(this.spacing);
      i = 1;
    }
    if ((getActiveTile() == this.proportionsTile) && (this.proportions != (int) value))
    {
      this.proportions = ((int) value);
      this.collageView.setProportions(this.proportions);
      // Proportion changes need a relayout, not just a redraw.
      this.collageView.requestLayout();
      i = 1;
    }
    // This color check runs whichever tile is active, so palette changes arriving through this
    // listener are picked up. The new color goes straight to the operation.
    if (this.selectedColor != this.colorPalette.getSelectedColor())
    {
      this.collageOperation.setBorderColor(this.colorPalette.getSelectedColor());
      this.selectedColor = this.colorPalette.getSelectedColor();
      i = 1;
    }
    if (i != 0)
      this.collageView.invalidate();
  }

  @Override
  public void onValueCommit()
  {
  }

  @Override
  public boolean canSelectCell(int cell)
  {
    return true;
  }

  @Override
  public void onCellSelected(int cell)
  {
    // Tapping a film strip cell switches the collage layout; canSelectCell allows every cell.
    this.collageView.selectLayout(cell);
    this.collageView.invalidate();
  }

  @Override
  public void onConfirm()
  {
    // Marks the collage applied first, then notifies the completion listener if one is set.
    this.mode = 1;
    if (this.completeListener != null)
      this.completeListener.onComplete();
  }

  public void setCompleteListener(CollageCompleteListener listener)
  {
    this.completeListener = listener;
  }

  public CollageOperation getCollageOperation()
  {
    return this.collageView.getOperation();
  }

  @Override
  public void onToolbarAction(int action)
  {
    // The base class handles the action first; then the panel hides its own strip and palette.
    super.onToolbarAction(action);
    switch (action)
    {
      // Action 1 hides both the strip and the palette and redraws the collage; action 2 hides only
      // the strip.
      case 1:
        setStripVisible(false);
        setPaletteVisible(false);
        this.collageView.invalidate();
        break;
      case 2:
        setStripVisible(false);
        break;
      // This action also deactivates the active tile before hiding the palette.
      case 16711684:
        setStripVisible(false);
        if (getActiveTile() != null)
          getActiveTile().deactivate();
        setPaletteVisible(false);
        break;
      default:
        break;
    }
  }

  private void setStripVisible(boolean flag)
  {
    // Showing the strip hides the palette and marks the toolbar header selected. The two setters
    // call each other only with false, and their false branches call neither, so they cannot loop.
    if (flag)
    {
      this.filmStrip.setVisibility(0);
      this.effectStrip.setVisibility(0);
      setPaletteVisible(false);
      this.toolbar.getHeaderView().setSelected(true);
    }
    else
    {
      // INVISIBLE keeps the strip's layout space, whereas the palette is hidden with GONE.
      this.filmStrip.setVisibility(4);
      this.effectStrip.setVisibility(4);
      this.toolbar.getHeaderView().setSelected(false);
    }
  }

  protected void setPaletteVisible(boolean flag)
  {
    if (flag)
    {
      this.colorPalette.setVisibility(0);
      this.colorPalette.bringToFront();
      setStripVisible(false);
      // The palette icon becomes the toolbar's selected view while the palette is shown.
      this.toolbar.setSelectedView(this.paletteIcon);
    }
    else
    {
      this.colorPalette.setVisibility(8);
      this.paletteIcon.setSelected(false);
    }
  }

  @Override
  protected void onDismiss()
  {
  }

  public void showCloseDialog()
  {
    // Asks for confirmation before closing; both buttons get listeners that hold this panel.
    AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
    builder.setMessage(R.string.collage_close_alert);
    builder.setNegativeButton(android.R.string.cancel, new CollageDialogNegativeListener(this));
    builder.setPositiveButton(android.R.string.ok, new CollageDialogPositiveListener(this));
    builder.create().show();
  }

  @Override
  public void updateBadgeVisibility(int position)
  {
    // Position -1 means no cell. Replace and Remove also hide when the selected cell has no image.
    if ((position == -1) || (this.collageView.getImageList().get(position) == null))
    {
      this.replaceButton.setVisibility(4);
      this.removeButton.setVisibility(4);
    }
    else
    {
      this.replaceButton.setVisibility(0);
      this.removeButton.setVisibility(0);
    }
  }
}
