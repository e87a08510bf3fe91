/*
 * Calls begin with paramFloat2 × paramFloat1, 180 and 90, then lineTo with that same product and
 * 0, because sin 90° is 1 and sin 0° is 0.
 */
package app.core;

public final class ArcTransform
  extends AbstractWorker
{
  public ArcTransform()
  {
    super(12, 0);
  }
  
  @Override
  public final void transform(float paramFloat1, float paramFloat2, Camera3D paramCamera3D)
  {
    paramCamera3D.begin(paramFloat2 * paramFloat1, 180.0F, 90.0F);
    double d2 = Math.sin(Math.toRadians(90.0F));
    double d1 = paramFloat2;
    double d3 = paramFloat1;
    paramCamera3D.lineTo((float)(d2 * d1 * d3), (float)(Math.sin(Math.toRadians(0.0F)) * d1 * d3));
  }
}
