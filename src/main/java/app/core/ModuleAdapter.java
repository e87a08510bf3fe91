package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.f2classic.R;

/**
 * The home menu: one row per module (live, movies, series, radio, catch-up), in the order
 * DispatchHolder's sections and FocusChangeHandler3's icons take them (position % modules.length).
 */
public class ModuleAdapter extends RecyclerView.Adapter<ModuleViewHolder> {
    public final Context context;
    public final String[] modules;

    public ModuleAdapter(Context context, String[] modules) {
        this.context = context;
        this.modules = modules;
    }

    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ModuleViewHolder(this, LayoutInflater.from(context).inflate(R.layout.home_module_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ModuleViewHolder holder, int position) {
        holder.titleView.setText(modules[position % modules.length]);
    }

    @Override
    public int getItemCount() {
        return modules.length;
    }
}
