package dz.v7.widget;

/**
 * Stand-in for an obfuscated RecyclerView adapter: hands on to androidx's RecyclerView.Adapter.
 * a.a() notifies a change of the whole data set, b(i) the change of item i.
 */
public abstract class RecyclerView$a<VH extends androidx.recyclerview.widget.RecyclerView.ViewHolder>
        extends androidx.recyclerview.widget.RecyclerView.Adapter<VH> {

    public final Observable a = new Observable();

    public final void b(int position) {
        notifyItemChanged(position);
    }

    public final class Observable {
        public void a() {
            notifyDataSetChanged();
        }
    }
}
