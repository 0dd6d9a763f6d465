/*
 * Single-method callback the repository uses to hand each reply back.
 */
package clubs.zerotwo.com.miclubapp.modelviewkt.wompi.dataApi

interface ResultCallBack<T> {
    fun onResult(result: T)
}
